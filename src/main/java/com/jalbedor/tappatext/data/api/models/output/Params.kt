package com.jalbedor.tappatext.data.api.models.output

import rk.Json
import rk.JsonClass

/**
 * Serialized under the key translate_to_lang, and the value is required.
 */
@JsonClass(generateAdapter = true)
internal data class Params(
    @Json(name = "translate_to_lang") val translateToLang: String
)
