/*
 * Converts ConditionNetwork to and from a JSON object holding one "network_connection" string.
 * fromJson walks the object's members, keeps that value, skips the rest and then builds the
 * condition. toJson writes the same single key, and both use the string adapter built once from
 * the Moshi instance.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class ConditionNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConditionNetwork>() {
    private val options: Options =
        Options.of("network_connection")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "networkConnection")

    override fun fromJson(reader: JsonReader): ConditionNetwork {
        var networkConnection: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "network_connection" and -1 for any other name. If the key
            // repeats, the last value wins, and if it is absent the condition is built with null.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> networkConnection = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ConditionNetwork(
            networkConnection = networkConnection
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConditionNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("network_connection")
        this.stringAdapter.toJson(writer, value_.networkConnection)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConditionNetwork)"
}
