/*
 * Converts ConditionOr to and from a JSON object whose "or" member holds an array of conditions.
 * fromJson keeps that member, skips all others and wraps the result in ConditionOr, while toJson
 * writes the array back under the same key. Each array element is handled by whatever adapter the
 * Moshi instance resolves for Condition.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import types.GenericArrayTypeImpl
import com.squareup.moshi.JsonReader.Options

class ConditionOrJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConditionOr>() {
    private val options: Options = Options.of("or")

    private val conditionsAdapter: JsonAdapter<Array<Condition>?> =
        moshi.adapter(
            GenericArrayTypeImpl(Condition::class.java), emptySet(),
            "conditions"
        )

    override fun fromJson(reader: JsonReader): ConditionOr {
        var conditions: Array<Condition>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A missing "or" key leaves conditions null, and a repeated key keeps only the
                // last array read.
                0 -> conditions = conditionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ConditionOr(
            conditions = conditions
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConditionOr?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("or")
        conditionsAdapter.toJson(writer, value_.conditions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConditionOr)"
}
