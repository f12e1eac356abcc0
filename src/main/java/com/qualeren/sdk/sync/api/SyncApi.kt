package com.qualeren.sdk.sync.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/** The client-config endpoint of the sync server (base URL .../sync/api/). */
interface SyncApi {
    /**
     * The client config of a campaign, as JSON. With [etag] (the ETag of the config held), an
     * unchanged config answers 304 without a body.
     */
    @GET("config/{campaign}")
    fun getClientConfig(
        @Path("campaign") campaign: String,
        @Header("If-None-Match") etag: String?,
    ): Call<ResponseBody>
}
