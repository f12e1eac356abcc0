package com.qualeren.sdk.sync.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/** The sync data server (base URL .../sync/data/): the change of a table between two refs. */
interface SyncDiffApi {
    /** {"from", "to", "refs", "delete": [uid], "insert": [row]}; 404 when a ref is unknown. */
    @GET("{table}/{from}/{to}")
    fun getDiff(
        @Path("table") table: String,
        @Path("from") from: String,
        @Path("to") to: String,
    ): Call<ResponseBody>
}
