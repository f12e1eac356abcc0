/*
 * Trigger condition carrying an optional minimum Android API level from "min_android_version".
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionMinAndroidVersion(
    @Json(name = "min_android_version") @JvmField val minAndroidVersion: Int?,
) : Condition
