/*
 * Moshi adapter that reads and writes ConditionAnd as an object with a single "and" key and hands
 * the array to a Condition-array adapter obtained from Moshi.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ConditionAndJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionAnd>() {
  /**
   * selectName returns 0 for "and" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("and")

  private val nullableArrayOfConditionAdapter: JsonAdapter<Array<Condition>?> =
      moshi.adapter(Types.arrayOf(Condition::class.java), emptySet(), "conditions")

  override fun fromJson(reader: JsonReader): ConditionAnd {
    // Stays null when the key is missing, so {} yields ConditionAnd(null); if the key appears
    // twice, the last value is kept.
    var conditions: Array<Condition>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> conditions = nullableArrayOfConditionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionAnd(conditions = conditions)
  }

  override fun toJson(writer: JsonWriter, value_: ConditionAnd?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("and")
    // The "and" key is always written, with JSON null when conditions is null.
    nullableArrayOfConditionAdapter.toJson(writer, value_.conditions)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(")
    append("ConditionAnd")
    append(')')
  }
}
