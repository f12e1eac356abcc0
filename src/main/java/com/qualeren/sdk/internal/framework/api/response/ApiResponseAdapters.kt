package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter

/** The JSON adapters that API responses need beyond the generated ones: the trigger conditions. */
object ApiResponseAdapters {
    @JvmField
    val factory: JsonAdapter.Factory = ConditionJsonAdapter.FACTORY
}
