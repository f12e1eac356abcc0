package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The adapter slot for an API "implementation config". No response class of this code reads such
 * a config, so the factory answers no type and Moshi goes on to its other adapters.
 */
class ApiImplementationConfigAdapter : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = null
}
