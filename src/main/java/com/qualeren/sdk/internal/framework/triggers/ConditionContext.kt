/*
 * Trigger condition holding a nullable ContextKind, read from the JSON key "context".
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionContext(
    @Json(name = "context") @JvmField val context: ContextKind?,
) : Condition
