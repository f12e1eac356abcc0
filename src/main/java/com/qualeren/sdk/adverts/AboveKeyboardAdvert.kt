/*
 * Holds above-keyboard banner settings: an enabled flag plus the shared banner fields.
 */
package com.qualeren.sdk.adverts

import androidx.annotation.Keep

@Keep
data class AboveKeyboardAdvert(
    val enabled: Boolean,
    override val name: String?,
    override val type: String?,
    override val refreshRate: Int?,
) : NimbusAdvertBanner
