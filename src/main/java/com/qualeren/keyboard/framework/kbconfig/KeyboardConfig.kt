package com.qualeren.keyboard.framework.kbconfig

import rk.p_2
import rk.t_2

/**
 * A missing key falls back to "s" or false, not null.
 */
@t_2(generateAdapter = true)
data class KeyboardConfig(
    @p_2(name = "keyboardSize") val keyboardSize: String? = "s",
    @p_2(name = "keyBordersFeatureEnabled") val keyBordersFeatureEnabled: Boolean? = false,
    @p_2(name = "startWithKeyBordersEnabled") val startWithKeyBordersEnabled: Boolean? = false,
)
