package com.jalbedor.tappatext.data.api.models.input

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both keys are required in JSON, and ChoiceJsonAdapter throws if either is missing or null.
 */
@JsonClass(generateAdapter = true)
data class Choice(
    @Json(name = "text") val text: String,
    @Json(name = "index") val index: Int,
)
