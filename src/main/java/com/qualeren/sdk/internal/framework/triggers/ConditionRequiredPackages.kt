/*
 * Represents a condition that lists required package names as a non-null array, compared, hashed
 * and printed by element rather than by array identity.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionRequiredPackages(
    @Json(name = "required_packages") @JvmField val packages: Array<String>,
) : Condition {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConditionRequiredPackages

        // No null checks are needed here because the property is declared non-null.
        if (!packages.contentEquals(other.packages)) return false

        return true
    }

    override fun hashCode(): Int = packages.contentHashCode()

    override fun toString(): String = "ConditionRequiredPackages(packages=${packages.contentToString()})"
}
