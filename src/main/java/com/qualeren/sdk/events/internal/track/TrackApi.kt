package com.qualeren.sdk.events.internal.track

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The events server. One call sends one batch of tracked events, its fields form-encoded, to the
 * base URL itself.
 */
interface TrackApi {

    @FormUrlEncoded
    @POST(".")
    fun enqueue(@FieldMap fields: Map<String, String>): Call<ResponseBody>
}
