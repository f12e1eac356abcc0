/*
 * Moshi adapter for ConditionLocation: the object's "location" value goes to the Location adapter
 * that Moshi supplies, and unknown keys are skipped.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionLocation>() {
  /**
   * Options holds the name list in advance, so selectName matches "location" as index 0 and
   * returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableLocationAdapter: JsonAdapter<ConditionLocation.Location?> =
      moshi.adapter(ConditionLocation.Location::class.java, emptySet(), "location")

  override fun fromJson(reader: JsonReader): ConditionLocation {
    // A missing or null "location" leaves this null, so {"other":1} yields
    // ConditionLocation(null).
    var location: ConditionLocation.Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> location = nullableLocationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject needs every name in the object to be consumed, and the loop above ensures that.
    reader.endObject()
    return ConditionLocation(location = location)
  }

  override fun toJson(writer: JsonWriter, value_: ConditionLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    // "location" is always written, as JSON null when the value is null.
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(")
    append("ConditionLocation")
    append(')')
  }
}
