/*
 * Top-level response body; its required "result" key holds the parsed Result.
 */
package com.jalbedor.tappatext.data.api.models.input

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JalbedorTextPromptResponse(
    @Json(name = "result")
    val result: Result,
)
