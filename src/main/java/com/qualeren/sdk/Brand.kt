package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A brand found by a search: its id and names, the [link] to its site, its thumbnails, and the
 * brand's own search url (with a %keywords% slot) with the [keywords] that fill it.
 */
@Keep
data class Brand(
    val id: String,
    override val name: String?,
    val shortName: String?,
    val site: String?,
    val link: MochaLink,
    val thumbnails: List<String>?,
    @JvmField val searchUrl: String?,
    @JvmField val keywords: Collection<String>?,
) : SearchResult {
    override fun toString(): String = "Brand(id='$id', shortName=$shortName)"
}
