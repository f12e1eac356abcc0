/*
 * Trigger condition read from a JSON object whose "and" key holds an array of conditions; equality
 * and hashing look at the array's contents.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionAnd(
    @Json(name = "and") val conditions: Array<Condition>?,
) : Condition {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConditionAnd

        // Two null arrays are equal; a null array and a non-null array are not.
        if (conditions != null) {
            if (other.conditions == null) return false
            if (!conditions.contentEquals(other.conditions)) return false
        } else if (other.conditions != null) return false

        return true
    }

    override fun hashCode(): Int {
        return conditions?.contentHashCode() ?: 0
    }
}
