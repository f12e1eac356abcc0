/*
 * Holds the list of choices and the token usage, both required JSON keys.
 */
package com.jalbedor.tappatext.data.api.models.input

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
        @Json(name = "choices") val choices: List<Choice>,
        @Json(name = "usage") val usage: Usage,
)
