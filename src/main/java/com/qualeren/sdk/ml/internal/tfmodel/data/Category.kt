package com.qualeren.sdk.ml.internal.tfmodel.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * precision_threshold may be absent from the JSON; the adapter then leaves it at the null default.
 */
@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "name") val name: String,
    @Json(name = "precision_threshold") val precisionThreshold: PrecisionThreshold? = null,
) {

    /**
     * Prints only the name, so the threshold never shows up in logs.
     */
    override fun toString() = "$name"

    /** The label that the brand finder reports for this category: its name. */
    val label: String get() = name

    @JsonClass(generateAdapter = true)
    data class PrecisionThreshold(
        @Json(name = "lower") val lower: Float,
        @Json(name = "upper") val upper: Float,
    )
}
