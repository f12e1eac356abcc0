/*
 * Declares the Retrofit interface that fetches the list of hub items from its base URL, along with
 * the Gson models for each item and its thumbnails.
 */
package com.qualeren.keyboard.miviLor.internal

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import retrofit2.Response
import retrofit2.http.GET

interface MiviLorApiClient {

    /**
     * "." resolves to the base URL itself, so the content filter and campaign id built into that
     * URL decide which items come back.
     */
    @GET(".")
    suspend fun getItems(): Response<List<Item>>

    /**
     * The JSON keys "id" and "title" fill the youtube-prefixed properties. Only type, created and
     * url are non-null in Kotlin.
     */
    @Keep
    data class Item(
        @SerializedName("type")
        val type: String,

        @SerializedName("created")
        val created: String,

        @SerializedName("text")
        val text: String? = null,

        @SerializedName("image_url")
        val imageUrl: String? = null,

        @SerializedName("url")
        val url: String,

        @SerializedName("id")
        val youtubeId: String? = null,

        @SerializedName("title")
        val youtubeTitle: String? = null,

        @SerializedName("thumbnails")
        val youtubeThumbnails: List<YoutubeThumbnail>? = null
    )

    @Keep
    data class YoutubeThumbnail(
        @SerializedName("url")
        val url: String
    )
}
