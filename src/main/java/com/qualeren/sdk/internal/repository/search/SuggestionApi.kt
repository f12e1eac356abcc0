/*
 * Declares a Retrofit call that streams the suggestions response from a full URL built by the
 * caller.
 */
package com.qualeren.sdk.internal.repository.search

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

internal interface SuggestionApi {
    @GET
    @Streaming
    suspend fun getSuggestionsStream(@Url url: String): ResponseBody
}
