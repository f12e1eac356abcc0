/*
 * Trigger condition wrapping an optional Location with latitude, longitude, an integer radius and
 * a name.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionLocation(
    @Json(name = "location") @JvmField val location: Location?
) : Condition {

    @JsonClass(generateAdapter = true)
    internal data class Location(
        @Json(name = "lat") @JvmField val lat: Double?,
        @Json(name = "long") val long: Double?,
        @Json(name = "radius") @JvmField val radius: Int?,
    ) {
        /**
         * name is declared outside the constructor, so the data class equals, hashCode and
         * toString leave it out.
         */
        @Json(name = "name")
        var name: String? = null
    }
}
