package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A quick link shown in the search widget: [uid] identifies it for clicks and impressions, [link]
 * opens it, in the app named by [packageName] when installed, else at [fallbackUrl] or the link.
 */
@Keep
data class QuickLink @JvmOverloads constructor(
    @JvmField val uid: String,
    val title: String?,
    val link: MochaLink,
    val thumbnail: String?,
    val category: String?,
    val subtitle: String?,
    val packageName: String? = null,
    val fallbackUrl: String? = null,
) : SearchResult {
    /** Listed in the search widget's quick-links bar under its title. */
    override val name: String? get() = title
}
