/*
 * Converts QaViewPosition to and from a JSON object by hand, field by field. fromJson reads the
 * keys in any order into nullable locals and only builds the object after the closing brace, so it
 * can report which field was null or missing. toJson writes all six names in a fixed order. Both
 * directions use just two delegate adapters that the Moshi instance resolves when the adapter is
 * created: one for strings and one for primitive ints.
 */
package com.qualeren.sdk.internal.repository.qa

import com.qualeren.sdk.internal.repository.qa.QaRepository.QaViewPosition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [QaRepository.QaViewPosition]
 */
internal class QaRepository_QaViewPositionJsonAdapter(moshi: Moshi) : JsonAdapter<QaViewPosition>() {

    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "label",
            "link",
            "x1",
            "y1",
            "x2",
            "y2"
    )

    /**
     * Shared by both label and link; "label" is only the name Moshi reports in its errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "label"
    )

    /**
     * Uses the primitive int type, so a JSON null here reaches the unexpectedNull checks below
     * rather than becoming a value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(), "x1"
    )

    override fun toString(): String = "GeneratedJsonAdapter(QaRepository.QaViewPosition)"

    /**
     * For example, {"x1":1,"y1":2,"x2":3,"y2":4,"extra":true} yields label and link null, and
     * "extra" is skipped.
     */
    override fun fromJson(reader: JsonReader): QaViewPosition {
        reader.beginObject()
        var label: String? = null
        var link: String? = null
        var x1: Int? = null
        var y1: Int? = null
        var x2: Int? = null
        var y2: Int? = null
        while (reader.hasNext()) {
            // Matches the next key against options and returns its index, or -1 when the key is
            // not one of the six names.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> link = stringAdapter.fromJson(reader)
                // An explicit null for any coordinate fails at once; for example {"x1":null}
                // throws here before any later key is read.
                2 -> x1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x1", "x1",
                        reader)
                3 -> y1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y1", "y1",
                        reader)
                4 -> x2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x2", "x2",
                        reader)
                5 -> y2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y2", "y2",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key, even when the value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // Runs before the required-field checks, so a malformed object fails here first.
        reader.endObject()
        // label and link are allowed to stay null when absent, but an absent coordinate throws;
        // for example {"x1":5} throws for y1.
        return QaViewPosition(
                label = label,
                link = link,
                x1 = x1 ?: throw Util.missingProperty("x1", "x1", reader),
                y1 = y1 ?: throw Util.missingProperty("y1", "y1", reader),
                x2 = x2 ?: throw Util.missingProperty("x2", "x2", reader),
                y2 = y2 ?: throw Util.missingProperty("y2", "y2", reader)
        )
    }

    /**
     * Accepts a nullable value to match the JsonAdapter signature, but rejects null; callers that
     * need null support go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: QaViewPosition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The nullable label and link are handed to stringAdapter just like the non-null fields,
        // so a null value is passed on to the writer.
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("x1")
        intAdapter.toJson(writer, value.x1)
        writer.name("y1")
        intAdapter.toJson(writer, value.y1)
        writer.name("x2")
        intAdapter.toJson(writer, value.x2)
        writer.name("y2")
        intAdapter.toJson(writer, value.y2)
        writer.endObject()
    }
}
