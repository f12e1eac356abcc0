/*
 * Declares a Moshi-serializable record holding an optional label and link plus four integer
 * coordinates.
 */
package com.qualeren.sdk.internal.repository.qa

import com.squareup.moshi.JsonClass

internal class QaRepository {

    @JsonClass(generateAdapter = true)
    data class QaViewPosition(
        val label: String?,
        val link: String?,
        val x1: Int,
        val y1: Int,
        val x2: Int,
        val y2: Int
    )
}
