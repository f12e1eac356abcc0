/*
 * These are keyboard settings read through Moshi: a key missing from the JSON takes the default
 * shown here, while an explicit null stays null.
 */
package com.qualeren.keyboard.framework.kbconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyboardConfig(
    @Json(name = "keyboardSize") val keyboardSize: String? = "s",
    @Json(name = "keyBordersFeatureEnabled") val keyBordersFeatureEnabled: Boolean? = false,
    @Json(name = "startWithKeyBordersEnabled") val startWithKeyBordersEnabled: Boolean? = false,
)
