/*
 * Retrofit endpoint that streams the raw response body of a GET on a caller-supplied URL.
 */
package com.qualeren.sdk.ml.internal.framework.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ModelFileService {

    @GET
    @Streaming
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
