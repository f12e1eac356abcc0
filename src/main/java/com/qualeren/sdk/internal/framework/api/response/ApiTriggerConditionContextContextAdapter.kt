package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.triggers.ContextType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

/** Reads and writes a context condition's context as its lower-case name ("any", "browser", "messaging"). */
class ApiTriggerConditionContextContextAdapter {
    @FromJson
    fun fromJson(value: String): ContextType = ContextType.valueOf(value.uppercase(Locale.US))

    @ToJson
    fun toJson(value: ContextType): String = value.name.lowercase(Locale.US)
}
