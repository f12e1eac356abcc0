/*
 * Moshi adapter that converts ConditionMinAndroidVersion to and from an object with one
 * "min_android_version" key, read and written through a boxed Int adapter.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionMinAndroidVersionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConditionMinAndroidVersion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min_android_version")

  /**
   * The boxed Int type lets a JSON null become a Kotlin null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "minAndroidVersion")

  override fun fromJson(reader: JsonReader): ConditionMinAndroidVersion {
    // A missing key leaves this null: {"min_android_version":26} gives 26, and {} gives null.
    var minAndroidVersion: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A non-integer number such as 26.5 makes the Int adapter throw rather than truncate.
        0 -> minAndroidVersion = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionMinAndroidVersion(minAndroidVersion = minAndroidVersion)
  }

  override fun toJson(writer: JsonWriter, value_: ConditionMinAndroidVersion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min_android_version")
    // A null minAndroidVersion is written as JSON null, not left out.
    nullableIntAdapter.toJson(writer, value_.minAndroidVersion)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(")
    append("ConditionMinAndroidVersion")
    append(')')
  }
}
