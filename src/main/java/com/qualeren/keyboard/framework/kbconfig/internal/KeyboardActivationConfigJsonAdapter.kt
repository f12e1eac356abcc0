/*
 * Converts KeyboardActivationConfig to and from JSON with Moshi, matching the keys "slides" and
 * "deeplinkUrl" to the benefits and deeplinkUrl properties. fromJson reads the object key by key
 * into locals, passing the benefit list to a List<Benefit> adapter and the URL to a String
 * adapter, then builds the config. toJson writes the same two keys back in a fixed order.
 */
package com.qualeren.keyboard.framework.kbconfig.internal

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

@Suppress("DEPRECATION", "unused")
internal class KeyboardActivationConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KeyboardActivationConfig>() {
  /**
   * selectName returns positions in this list, so index 0 and index 1 must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slides", "deeplinkUrl")
  private val benefitsAdapter: JsonAdapter<List<KeyboardActivationConfig.Benefit>?> =
    moshi.adapter(
      com.squareup.moshi.Types.newParameterizedType(List::class.java,
            KeyboardActivationConfig.Benefit::class.java),
      kotlin.collections.emptySet(),
      "benefits"
    )

  private val deeplinkUrlAdapter: JsonAdapter<String?> =
    moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(),
        "deeplinkUrl")

  override fun fromJson(reader: JsonReader): KeyboardActivationConfig {
    reader.beginObject()
    var benefits: List<KeyboardActivationConfig.Benefit>? = null
    var deeplinkUrl: String? = null
    while (reader.hasNext()) {
      // Unknown keys yield -1 and are skipped together with their values, so extra JSON fields are
      // ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> benefits = benefitsAdapter.fromJson(reader)
        1 -> deeplinkUrl = deeplinkUrlAdapter.fromJson(reader)
      }
    }
      reader.endObject()
      // A key missing from the JSON leaves its property null, and a repeated key keeps the last
      // value read.
      return KeyboardActivationConfig(
          benefits = benefits,
          deeplinkUrl = deeplinkUrl,
      )
  }

  override fun toJson(writer: JsonWriter,
        value: KeyboardActivationConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written on every call, in this order, whatever their values.
    writer.name("slides")
    benefitsAdapter.toJson(writer, value.benefits)
    writer.name("deeplinkUrl")
    deeplinkUrlAdapter.toJson(writer, value.deeplinkUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(KeyboardActivationConfig)") }
}
