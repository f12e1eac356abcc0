/*
 * Moshi request body: a required prompt text plus an optional recompose flag, translation params
 * and title, all defaulting to null.
 */
package com.jalbedor.tappatext.data.api.models.output

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JalbedorTextPromptBody(
    @Json(name = "prompt") val text: String,
    @Json(name = "recompose") val recompose: Boolean? = null,
    @Json(name = "params") val params: Params? = null,
    @Json(name = "title") val title: String? = null
)
