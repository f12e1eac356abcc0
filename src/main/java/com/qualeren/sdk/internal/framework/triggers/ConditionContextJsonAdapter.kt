/*
 * Moshi adapter that maps ConditionContext to and from an object with one "context" key; the
 * ContextKind value is handled by an adapter that Moshi supplies.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionContextJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionContext>() {
  private val options: JsonReader.Options = JsonReader.Options.of("context")

  private val nullableContextKindAdapter: JsonAdapter<ContextKind?> =
      moshi.adapter(ContextKind::class.java, emptySet(), "context")

  override fun fromJson(reader: JsonReader): ConditionContext {
    // A missing key leaves context null; if the key appears more than once, the last value wins.
    var context: ContextKind? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> context = nullableContextKindAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it together with its value.
          reader.skipName()
          // skipValue consumes the unknown value, scalar or nested, so the loop resumes at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionContext(context = context)
  }

  override fun toJson(writer: JsonWriter, value_: ConditionContext?) {
    // A null top-level value is rejected; wrapping the adapter with nullSafe() writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    nullableContextKindAdapter.toJson(writer, value_.context)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(")
    append("ConditionContext")
    append(')')
  }
}
