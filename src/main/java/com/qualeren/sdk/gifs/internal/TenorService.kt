/*
 * Declares the Retrofit calls to the GIF service's v2 endpoints. Each call takes a User-Agent
 * header and a map of shared query parameters; categories and share registration add their own
 * parameters.
 */
package com.qualeren.sdk.gifs.internal

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface TenorService {

    /**
     * Declared with no return type, so it returns Unit and the response body is discarded.
     */
    @GET("v2/registershare")
    suspend fun registerShare(
        @Header("User-Agent") userAgent: String,
        @QueryMap commonParams: Map<String, String>,
        @Query("id") id: String, // ID of content asset to register share for
        @Query("q") q: String, // search query string
    )

    /**
     * The featured and search responses share the ApiTenorSearchResponse model.
     */
    @GET("v2/featured")
    suspend fun getFeatured(
        @Header("User-Agent") userAgent: String,
        @QueryMap commonParams: Map<String, String>,
    ): ApiTenorSearchResponse

    @GET("v2/categories")
    suspend fun getCategories(
        @Header("User-Agent") userAgent: String,
        @QueryMap commonParams: Map<String, String>,
        @Query("type") type: String, // category types requested
        @Query("contentfilter") contentFilter: String,
    ): ApiTenorCategoriesResponse

    /**
     * This call has no q parameter of its own, so the search text can only reach the request
     * through commonParams.
     */
    @GET("v2/search")
    suspend fun search(
        @Header("User-Agent") userAgent: String,
        @QueryMap commonParams: Map<String, String>,
    ): ApiTenorSearchResponse

}
