/*
 * Represents an "or" condition as a nullable array of child conditions, with equality, hashing and
 * printing done element by element so two parsed copies of the same JSON compare equal.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionOr(
    @Json(name = "or") @JvmField val conditions: Array<Condition>?,
) : Condition {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConditionOr

        // A null array equals only another null array, never an empty one.
        if (conditions != null) {
            if (other.conditions == null) return false
            if (!conditions.contentEquals(other.conditions)) return false
        } else if (other.conditions != null) return false

        return true
    }

    override fun hashCode(): Int = conditions?.contentHashCode() ?: 0

    override fun toString(): String = "ConditionOr(conditions=${conditions.contentToString()})"
}
