package com.qualeren.sdk.sync.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/** The sync server's API (base URL .../sync/api/). */
interface SyncDataApi {
    /** Every quick link of a resource. */
    @GET("quicklinks/{resource}")
    fun getQuickLinks(@Path("resource") resource: String): Call<List<ApiQuickLink>>

    /** {"campaign", "table", "ref": the newest ref of the campaign's table, "refs": every ref in order}. */
    @GET("campaigns/{campaign}/{table}")
    fun getCampaignRefs(@Path("campaign") campaign: String, @Path("table") table: String): Call<ResponseBody>
}
