package com.qualeren.sdk.sync.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/** The sync server's API (base URL .../sync/api/). */
interface SyncDataApi {
    /** Every quick link of a resource. */
    @GET("quicklinks/{resource}")
    fun getQuickLinks(@Path("resource") resource: String): Call<List<ApiQuickLink>>
}
