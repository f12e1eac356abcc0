/*
 * Converts KeyboardActivationConfig.Slide to and from JSON under the single key benefitsList. The
 * list itself is delegated to a Moshi adapter for List<Benefit>.
 */
package com.qualeren.keyboard.framework.kbconfig.internal

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

@Suppress("DEPRECATION", "unused")
internal class KeyboardActivationConfig_SlideJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KeyboardActivationConfig.Slide>() {
  private val options: JsonReader.Options = JsonReader.Options.of("benefitsList")

  private val benefitsListAdapter: JsonAdapter<List<KeyboardActivationConfig.Benefit>?> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
            KeyboardActivationConfig.Benefit::class.java), kotlin.collections.emptySet(),
        "benefitsList")

  override fun fromJson(reader: JsonReader): KeyboardActivationConfig.Slide {
    reader.beginObject()
    var benefitsList: List<KeyboardActivationConfig.Benefit>? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any key other than benefitsList, and such keys are skipped
      // together with their values.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> benefitsList = benefitsListAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // If benefitsList is missing, the Slide holds null. If the key repeats, the last value read
    // wins.
    return KeyboardActivationConfig.Slide(
        benefitsList = benefitsList,
    )
  }

  override fun toJson(writer: JsonWriter,
        value: KeyboardActivationConfig.Slide?) {
    // Null values are rejected here, so callers must wrap the adapter with nullSafe() to accept
    // them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("benefitsList")
    benefitsListAdapter.toJson(writer, value.benefitsList)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(KeyboardActivationConfig.Slide)") }
}
