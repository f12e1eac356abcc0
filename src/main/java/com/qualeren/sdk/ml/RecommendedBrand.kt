package com.qualeren.sdk.ml

import androidx.annotation.Keep

/**
 * A recommended brand.
 */
@Suppress("unused")
@Keep
data class RecommendedBrand(
    val name: String,
    val categories: List<String>,
    val thumbnail: String? = null,
    val link: String? = null
)
