/*
 * Converts KeyboardActivationConfig.Benefit to and from JSON using the keys order, title,
 * description and asset. fromJson records in a bit mask whether order was present. If it was,
 * fromJson calls the constructor directly. Otherwise it calls the Kotlin default-argument
 * constructor through reflection, so order takes its declared default.
 */
package com.qualeren.keyboard.framework.kbconfig.internal

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
internal class KeyboardActivationConfig_BenefitJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KeyboardActivationConfig.Benefit>() {
  /**
   * Holds the default-argument constructor after its first reflective lookup. It is volatile so
   * that a value one thread stores is visible to other threads, which may still repeat the lookup
   * themselves.
   */
  @Volatile
  private var constructorRef: Constructor<KeyboardActivationConfig.Benefit>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("order", "title", "description",
      "asset")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.java,
      kotlin.collections.emptySet(), "order")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(kotlin.String::class.java,
      kotlin.collections.emptySet(), "title")

  override fun fromJson(reader: JsonReader): KeyboardActivationConfig.Benefit {
    reader.beginObject()
    // Starts at 0, but this value only matters when order was read, because the default-argument
    // path replaces it with the declared default.
    var order: Int? = 0
    var title: String? = null
    var description: String? = null
    var asset: String? = null
    // A cleared bit marks a parameter read from JSON; set bits fall back to their defaults
    var `mask0`: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for order throws, because order is a non-null Int.
          order = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("order", "order",
              reader)
          `mask0` = `mask0` and 1.inv()
        }
        1 -> title = stringAdapter.fromJson(reader)
        2 -> description = stringAdapter.fromJson(reader)
        3 -> asset = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // -2 means only bit 0 was cleared, that is, order came from JSON. For {"order":3} the mask
    // goes from -1 to -1 and ~1 = -2, so the plain constructor runs. For {"title":"a"} the mask
    // stays -1 and the reflective path is taken.
    return if (`mask0` == -2) {
        KeyboardActivationConfig.Benefit(
          order = order!!,
          title = title,
          description = description,
          asset = asset,
        )
    } else {
      // The parameters are the four properties, then the Int mask, then the marker type that
      // identifies the synthetic default-argument constructor.
      val localConstructor: Constructor<KeyboardActivationConfig.Benefit> = this.constructorRef ?:
          KeyboardActivationConfig.Benefit::class.java.getDeclaredConstructor(
            kotlin.Int::class.javaPrimitiveType, kotlin.String::class.java, kotlin.String::class.java,
              kotlin.String::class.java,kotlin.Int::class.javaPrimitiveType,
            com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
      // The mask tells the synthetic constructor which parameters to replace with defaults, and
      // the trailing null fills the marker parameter.
      localConstructor.newInstance(
          order,
          title,
          description,
          asset,
          `mask0`,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter,
        value: KeyboardActivationConfig.Benefit?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("asset")
    stringAdapter.toJson(writer, value.asset)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(KeyboardActivationConfig.Benefit)") }
}
