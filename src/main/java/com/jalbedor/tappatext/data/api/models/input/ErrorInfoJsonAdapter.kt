/*
 * Reads and writes ErrorInfo as a one-key JSON object. fromJson loops over all keys, keeps
 * "message" and skips the rest, so extra fields in the input are tolerated; the object must be
 * fully consumed before ErrorInfo is built.
 */
package com.jalbedor.tappatext.data.api.models.input

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ErrorInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorInfo>() {
    private val options = JsonReader.Options.of("message")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ErrorInfo {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "message": null throws here, distinct from an absent key, which
                    // throws at construction below.
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"code":5} the loop skips code, message stays null and missingProperty throws.
        return ErrorInfo(
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorInfo?) {
        // Null input throws; callers needing nulls wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorInfo)"
}
