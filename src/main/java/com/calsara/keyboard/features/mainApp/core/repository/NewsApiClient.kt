/*
 * Declares the Retrofit endpoint for news: a GET on the base URL itself, with an optional item
 * limit, returning the parsed list as one RxJava Single.
 */
package com.calsara.keyboard.features.mainApp.core.repository

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApiClient {

    /**
     * Retrofit omits a null limit from the query, so passing null sends no limit.
     */
    @GET(".")
    fun fetchItems(@Query("limit") limit: Int?): Single<List<Item>>

    /**
     * Keeps the fields from being renamed by code shrinking so Gson can still map them from the
     * JSON names.
     */
    @Keep
    data class Item(
        @SerializedName("created") val created: String,
        @SerializedName("text") val text: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("url") val url: String,
    )
}
