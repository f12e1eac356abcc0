/*
 * Converts between a JSON object and KeyboardToolbarButton with Moshi, reading eight named
 * properties into locals before building the button. "useTint" has a default, so a bit mask
 * records whether it was read. If it was, the constructor is called directly. Otherwise the Kotlin
 * defaults constructor is found by reflection, cached in a volatile field and called with the
 * mask, so useTint takes its declared default. Writing emits all eight properties in table order.
 */
package com.qualeren.keyboard.framework.kbconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeyboardToolbarButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KeyboardToolbarButton>() {
  /**
   * Index order must match the branches in fromJson; "useTint" is index 3, the same position as
   * the bit cleared in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order", "buttonType", "title",
      "useTint", "iconResource", "url", "include", "urlType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "buttonType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "useTint")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "include")

  /**
   * Looked up on the first read that lacks "useTint" and reused afterwards; concurrent first reads
   * may each do the lookup and store it.
   */
  @Volatile
  private var constructorRef: Constructor<KeyboardToolbarButton>? = null

  override fun fromJson(reader: JsonReader): KeyboardToolbarButton {
    var order: Int? = null
    var buttonType: String? = null
    var title: String? = null
    // When "useTint" is absent this false is still passed, but the mask makes the constructor use
    // the declared default instead.
    var useTint: Boolean = false
    var iconResource: String? = null
    var url: String? = null
    var include: List<String>? = null
    var urlType: String? = null
    // All bits set marks every defaulted parameter as unset; each bit stands for the parameter at
    // that position.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          order = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("order", "order", reader)
        }
        1 -> buttonType = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> {
          useTint = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("useTint", "useTint", reader)
          // Clears bit 3 (0x8), the position of useTint, so -1 becomes 0xfffffff7, the exact value
          // checked after the loop.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> iconResource = stringAdapter.fromJson(reader)
        5 -> url = stringAdapter.fromJson(reader)
        6 -> include = nullableListOfStringAdapter.fromJson(reader)
        7 -> urlType = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when "useTint" was read. For {"order":1} the mask stays -1, so the reflective path
    // below runs and useTint ends up true.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
        return KeyboardToolbarButton(order ?: throw Util.missingProperty("order", "order", reader),
          buttonType, title, useTint, iconResource, url, include, urlType)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<KeyboardToolbarButton> = this.constructorRef ?:
          KeyboardToolbarButton::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          String::class.java, Boolean::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments follow the parameter list, then the mask, then null for the marker parameter.
      // Only bit 3 matters because useTint is the sole parameter with a default.
      return localConstructor.newInstance(
          order ?: throw Util.missingProperty("order", "order", reader),
          buttonType,
          title,
          useTint,
          iconResource,
          url,
          include,
          urlType,
          mask0,
          null
      )
    }
  }

  /**
   * A null button is refused, and "include" is written as a JSON array of strings or as null.
   */
  override fun toJson(writer: JsonWriter, value_: KeyboardToolbarButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("buttonType")
    stringAdapter.toJson(writer, value_.buttonType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("useTint")
    booleanAdapter.toJson(writer, value_.useTint)
    writer.name("iconResource")
    stringAdapter.toJson(writer, value_.iconResource)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("include")
    nullableListOfStringAdapter.toJson(writer, value_.include)
    writer.name("urlType")
    stringAdapter.toJson(writer, value_.urlType)
    writer.endObject()
  }

  /**
   * The capacity 43 is the exact result length: 21 for the prefix, 21 for KeyboardToolbarButton
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("KeyboardToolbarButton").append(')') }
}
