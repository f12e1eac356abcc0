/*
 * Converts Choice objects to and from JSON objects with Moshi's streaming reader and writer.
 * fromJson collects each known key into a nullable local, skips unknown keys, then builds the
 * Choice only once the closing brace is read; toJson writes text before index.
 */
package com.jalbedor.tappatext.data.api.models.input

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ChoiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Choice>() {
    /**
     * Positions here match the when branches below: "text" is 0, "index" is 1, and selectName
     * returns -1 for any other name.
     */
    private val options = JsonReader.Options.of("text", "index")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "index")

    override fun fromJson(reader: JsonReader): Choice {
        var text: String? = null
        var index: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                }
                1 -> {
                    index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index",
                            "index", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required; for {"text":"hi"} index stays null and missingProperty throws. A
        // repeated key keeps its last value.
        return Choice(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                index = index ?: throw Util.missingProperty("index", "index", reader)
        )
    }

    /**
     * A null Choice is rejected outright rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Choice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Choice)"
}
