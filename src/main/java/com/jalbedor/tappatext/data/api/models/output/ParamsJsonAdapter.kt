/*
 * Moshi adapter for Params that maps the single translate_to_lang key to translateToLang and back.
 * Reading ignores other keys and needs the key to be present with a non-null string; writing
 * always emits that one key.
 */
package com.jalbedor.tappatext.data.api.models.output

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Params>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("translate_to_lang")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "translateToLang"
    )

    override fun fromJson(reader: JsonReader): Params {
        var translateToLang: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for translate_to_lang throws here instead of being stored.
                0 -> translateToLang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "translateToLang",
                    "translate_to_lang",
                    reader
                )
                -1 -> {
                    // Unrecognised keys and their values are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the still-null local causes a missing-property error after
        // the object is closed.
        return Params(
            translateToLang = translateToLang ?: throw Util.missingProperty(
                "translateToLang",
                "translate_to_lang",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: Params?) {
        // Top-level nulls are rejected; callers that need them must use a null-safe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translate_to_lang")
        stringAdapter.toJson(writer, value_.translateToLang)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(")
            append("Params")
            append(')')
        }
}
