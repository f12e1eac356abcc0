/*
 * Reads and writes Category.PrecisionThreshold as a JSON object with the float keys "lower" and
 * "upper". Both keys are required: a JSON null throws at once through unexpectedNull, and a
 * missing key throws through missingProperty once the object is closed. Unknown keys are skipped,
 * and a key that repeats keeps its last value.
 */
package com.qualeren.sdk.ml.internal.tfmodel.data

import com.qualeren.sdk.ml.internal.tfmodel.data.Category.PrecisionThreshold
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Category_PrecisionThresholdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrecisionThreshold>() {

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("Category.PrecisionThreshold").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("lower", "upper")

  /**
   * A single float adapter serves both lower and upper.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "lower")

  override fun fromJson(reader: JsonReader): PrecisionThreshold {
    var lower: Float? = null
    var upper: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lower = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lower", "lower",
            reader)

        1 -> upper = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upper", "upper",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The values are used as read, and lower is never compared with upper.
    return PrecisionThreshold(
        lower = lower ?: throw Util.missingProperty("lower", "lower", reader),
        upper = upper ?: throw Util.missingProperty("upper", "upper", reader)
        )
  }

  /**
   * Writes both keys in a fixed order, first lower and then upper.
   */
  override fun toJson(writer: JsonWriter, value_: PrecisionThreshold?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lower")
    floatAdapter.toJson(writer, value_.lower)
    writer.name("upper")
    floatAdapter.toJson(writer, value_.upper)
    writer.endObject()
  }
}
