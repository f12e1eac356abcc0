package com.qualeren.sdk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A keyboard theme the SDK offers for download (a row of the synced table keyboard_themes): the
 * zip at [urls].theme, whose MD5 must equal [checksum], with its icon and preview images.
 * Moshi reads it with [KeyboardThemeJsonAdapter].
 */
@JsonClass(generateAdapter = true)
data class KeyboardTheme(
    val id: String,
    val name: String,
    val version: String,
    @Json(name = "sort_order") val sortOrder: Int,
    @Json(name = "created_at") val createdAt: Long,
    val checksum: String,
    val urls: Urls,
) {
    data class Urls(
        val theme: String,
        @Json(name = "icon_image") val iconImage: String,
        @Json(name = "preview_image") val previewImage: String,
    )
}
