/*
 * Converts Result to and from JSON by dispatching each key to a sub-adapter: choices to a
 * List<Choice> adapter and usage to the Usage adapter. Both values gather in nullable locals while
 * the loop runs, and the Result is built only after endObject, so key order in the input does not
 * matter.
 */
package com.jalbedor.tappatext.data.api.models.input

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Result>() {
    private val options = JsonReader.Options.of("choices", "usage")

    /**
     * Types.newParameterizedType builds the List<Choice> type, letting Moshi pick a collection
     * adapter that parses each element with Choice's adapter.
     */
    private val listOfChoiceAdapter = moshi.adapter<List<Choice>>(Types.newParameterizedType(List::
            class.java, Choice::class.java), emptySet(), "choices")

    private val usageAdapter = moshi.adapter<Usage>(Usage::class.java, emptySet(), "usage")

    override fun fromJson(reader: JsonReader): Result {
        var choices: List<Choice>? = null
        var usage: Usage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and gives an empty list; only a null array
                    // throws.
                    choices = listOfChoiceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "choices", "choices", reader)
                }
                1 -> {
                    usage = usageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usage",
                            "usage", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"usage":{...},"choices":[]} parses to Result(emptyList(), usage) even though
        // usage comes first.
        return Result(
                choices = choices ?: throw Util.missingProperty("choices", "choices", reader),
                usage = usage ?: throw Util.missingProperty("usage", "usage", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("choices")
        listOfChoiceAdapter.toJson(writer, value_.choices)
        writer.name("usage")
        usageAdapter.toJson(writer, value_.usage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Result)"
}
