/*
 * Reads and writes Error, whose only key "error" holds a nested object. The nested part is handed
 * to the ErrorInfo adapter obtained from the same Moshi instance, so both levels share its rules:
 * unknown keys skipped, missing or null required keys throwing.
 */
package com.jalbedor.tappatext.data.api.models.input

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Error>() {
    private val options = JsonReader.Options.of("error")

    /**
     * Looked up once at construction; the Moshi instance must be able to supply an adapter for
     * ErrorInfo by then.
     */
    private val errorInfoAdapter = moshi.adapter<ErrorInfo>(ErrorInfo::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): Error {
        var error: ErrorInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = errorInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                            "error", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"error":{"message":"x"}} yields Error(ErrorInfo("x")); {} throws missingProperty for
        // error.
        return Error(
                error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorInfoAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Error)"
}
