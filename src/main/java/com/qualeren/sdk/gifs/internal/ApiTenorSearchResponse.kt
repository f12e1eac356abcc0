/*
 * Models the search and featured responses as a nullable list of media items, where every field is
 * nullable. toVibe turns one item into a Vibe, returning null unless every piece it needs is
 * present.
 */
package com.qualeren.sdk.gifs.internal

import com.qualeren.sdk.Vibe
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A response model used for the following Tenor endpoints:
 * - v2/search
 * - v2/featured
 */
@JsonClass(generateAdapter = true)
internal class ApiTenorSearchResponse internal constructor(
    @Json(name = "results")
    val results: List<ApiTenorResponseMedia>?
) {
    /**
     * Every field is nullable so that a partial item can still be parsed; toVibe decides
     * afterwards whether the item can be used.
     */
    @JsonClass(generateAdapter = true)
    internal class ApiTenorResponseMedia(
        @Json(name = "id")
        val id: String?,

        @Json(name = "title")
        val title: String?,

        @Json(name = "media_formats")
        val mediaFormats: Map<String, MediaFormat>?,

        @Json(name = "created")
        val created: Float?
    ) {
        /**
         * Returns null if media formats are absent, there is no "gif" entry, that entry lacks a
         * url or dims, id is null, or there is no "nanogif" url. The query is passed through
         * unchanged.
         */
        fun toVibe(query: String): Vibe? {
            val mediaFormats = mediaFormats ?: return null
            val gifFormat = mediaFormats["gif"] ?: return null
            // The url and dims are paired so that both must be non-null. The first two dims
            // entries go to the Creative; dims [498, 280] passes 498 and then 280.
            val creative = gifFormat.url
                ?.let { url -> gifFormat.dims?.let { url to it } }
                ?.let { (url, dims) -> Vibe.Creative(url, "image/gif", dims[0], dims[1]) }
                ?: return null

            val id = id ?: return null
            return Vibe(
                id,
                Vibe.Type.GIF,
                0L,
                query,
                mediaFormats["nanogif"]?.url ?: return null,
                false,
                listOf(creative),
                0.0,
                0,
            )
        }

        /**
         * dims is a boxed Integer array, which matches the Types.arrayOf adapter that reads it.
         */
        @JsonClass(generateAdapter = true)
        class MediaFormat(
            @Json(name = "url")
            val url: String?,

            @Json(name = "dims")
            val dims: Array<Int>?
        )
    }
}
