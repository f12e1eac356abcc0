/*
 * Converts the top-level response object. fromJson reads only "result", delegating its contents to
 * the Result adapter, which in turn delegates to the Choice and Usage adapters; keys other than
 * result are skipped at this level.
 */
package com.jalbedor.tappatext.data.api.models.input

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class JalbedorTextPromptResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JalbedorTextPromptResponse>() {
    private val options = JsonReader.Options.of("result")

    /**
     * Fetched from Moshi when this adapter is built, so a Result adapter must be resolvable at
     * that point.
     */
    private val resultAdapter = moshi.adapter<Result>(Result::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): JalbedorTextPromptResponse {
        var result: Result? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal null under result throws here instead of producing a response with
                    // no result.
                    result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                            "result", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JalbedorTextPromptResponse(
                result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JalbedorTextPromptResponse?) {
        // Writing null throws; use nullSafe() for optional responses.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JalbedorTextPromptResponse)"
}
