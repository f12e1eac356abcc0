/*
 * Reads one JSON object into a mutable map from key to readJsonValue result; when a key repeats,
 * its last value wins.
 */
package com.qualeren.sdk.ml.internal.tfmodel.model

import com.squareup.moshi.JsonReader

internal val jsonMapReader = fun(reader: JsonReader): Map<String, Any?> {
    val returnValue = mutableMapOf<String, Any?>()

    reader.beginObject()
    while (reader.hasNext()) {
        returnValue[reader.nextName()] = reader.readJsonValue()
    }
    reader.endObject()
    return returnValue
}
