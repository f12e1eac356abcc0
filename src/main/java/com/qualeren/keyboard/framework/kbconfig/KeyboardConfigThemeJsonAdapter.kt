/*
 * Converts between a JSON object and KeyboardConfigTheme with Moshi, using 24 named properties: an
 * integer "order" and 23 optional strings. Reading walks the object once and matches each name
 * against a fixed options table. It stores each value in a local and builds the theme after the
 * object closes. Writing emits every property in the same table order, and both directions share
 * two child adapters taken from Moshi at construction. "order" is the only required property,
 * while every other property may be absent or null.
 */
package com.qualeren.keyboard.framework.kbconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only here to look up the child adapters; the adapter keeps no
 * reference to it.
 */
class KeyboardConfigThemeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KeyboardConfigTheme>() {
  /**
   * Names are matched by position: selectName returns a name's index in this list, or -1 for a
   * name not listed. This order must therefore line up with the branch numbers in fromJson; for
   * example "kb_toolbar_items_logo" is index 21.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order", "id",
      "kb1_toolbar_items_color", "kb2_toolbar_active_item_color", "kb3_toolbar_bg_color",
      "kb4_main_elements_color", "kb5_secondary_elements_color", "kb6_misc_elements_color",
      "kb7_keyborders_bg_color", "kb8_keyborders_text_color", "kb9_no_keyborders_text_color",
      "kb10_neutral_status_color", "kb11_good_status_color", "kb12_warning_status_color",
      "kb13_bad_status_color", "kb14_main_color_foreground_color",
      "kb15_keyboard_background_color", "kb16_keyboard_cards_color", "kb17_abc_items_color",
      "kb18_abc_bar_background_color", "kb19_keyboard_text_color", "kb_toolbar_items_logo",
      "kb_wallpaper_portrait", "kb_wallpaper_landscape")

  /**
   * Reads and writes "order"; the third argument only labels the property in Moshi's error
   * messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "order")

  /**
   * Shared by all 23 string properties, so a JSON null yields a null value rather than an error;
   * "id" only labels error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * A name repeated in the input keeps its last value, and a property that never appears stays
   * null.
   */
  override fun fromJson(reader: JsonReader): KeyboardConfigTheme {
    // Nullable so that an absent "order" can be told apart from a present one; that check waits
    // until the theme is built.
    var order: Int? = null
    var id: String? = null
    var kb1_toolbar_items_color: String? = null
    var kb2_toolbar_active_item_color: String? = null
    var kb3_toolbar_bg_color: String? = null
    var kb4_main_elements_color: String? = null
    var kb5_secondary_elements_color: String? = null
    var kb6_misc_elements_color: String? = null
    var kb7_keyborders_bg_color: String? = null
    var kb8_keyborders_text_color: String? = null
    var kb9_no_keyborders_text_color: String? = null
    var kb10_neutral_status_color: String? = null
    var kb11_good_status_color: String? = null
    var kb12_warning_status_color: String? = null
    var kb13_bad_status_color: String? = null
    var kb14_main_color_foreground_color: String? = null
    var kb15_keyboard_background_color: String? = null
    var kb16_keyboard_cards_color: String? = null
    var kb17_abc_items_color: String? = null
    var kb18_abc_bar_background_color: String? = null
    var kb19_keyboard_text_color: String? = null
    var kb_toolbar_items_logo: String? = null
    var kb_wallpaper_portrait: String? = null
    var kb_wallpaper_landscape: String? = null

    // beginObject fails if the next token does not start an object, so a top-level array or scalar
    // is rejected here.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "order" fails at once, naming both the Kotlin property and the JSON
        // name, which are the same here.
        0 -> order = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("order", "order", reader)
        // An explicit null sets the field to null, even over an earlier value for the same name.
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> kb1_toolbar_items_color = nullableStringAdapter.fromJson(reader)
        3 -> kb2_toolbar_active_item_color = nullableStringAdapter.fromJson(reader)
        4 -> kb3_toolbar_bg_color = nullableStringAdapter.fromJson(reader)
        5 -> kb4_main_elements_color = nullableStringAdapter.fromJson(reader)
        6 -> kb5_secondary_elements_color = nullableStringAdapter.fromJson(reader)
        7 -> kb6_misc_elements_color = nullableStringAdapter.fromJson(reader)
        8 -> kb7_keyborders_bg_color = nullableStringAdapter.fromJson(reader)
        9 -> kb8_keyborders_text_color = nullableStringAdapter.fromJson(reader)
        10 -> kb9_no_keyborders_text_color = nullableStringAdapter.fromJson(reader)
        11 -> kb10_neutral_status_color = nullableStringAdapter.fromJson(reader)
        12 -> kb11_good_status_color = nullableStringAdapter.fromJson(reader)
        13 -> kb12_warning_status_color = nullableStringAdapter.fromJson(reader)
        14 -> kb13_bad_status_color = nullableStringAdapter.fromJson(reader)
        15 -> kb14_main_color_foreground_color = nullableStringAdapter.fromJson(reader)
        16 -> kb15_keyboard_background_color = nullableStringAdapter.fromJson(reader)
        17 -> kb16_keyboard_cards_color = nullableStringAdapter.fromJson(reader)
        18 -> kb17_abc_items_color = nullableStringAdapter.fromJson(reader)
        19 -> kb18_abc_bar_background_color = nullableStringAdapter.fromJson(reader)
        20 -> kb19_keyboard_text_color = nullableStringAdapter.fromJson(reader)
        21 -> kb_toolbar_items_logo = nullableStringAdapter.fromJson(reader)
        22 -> kb_wallpaper_portrait = nullableStringAdapter.fromJson(reader)
        23 -> kb_wallpaper_landscape = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, must be
          // consumed so the loop resumes at the next property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only at this point is an absent "order" reported. For example, {"id":"x"} reaches here with
    // order still null and fails, while {"order":2} yields a theme with order 2 and every string
    // null.
    return KeyboardConfigTheme(
        order = order ?: throw Util.missingProperty("order", "order", reader),
        id = id,
        kb1_toolbar_items_color = kb1_toolbar_items_color,
        kb2_toolbar_active_item_color = kb2_toolbar_active_item_color,
        kb3_toolbar_bg_color = kb3_toolbar_bg_color,
        kb4_main_elements_color = kb4_main_elements_color,
        kb5_secondary_elements_color = kb5_secondary_elements_color,
        kb6_misc_elements_color = kb6_misc_elements_color,
        kb7_keyborders_bg_color = kb7_keyborders_bg_color,
        kb8_keyborders_text_color = kb8_keyborders_text_color,
        kb9_no_keyborders_text_color = kb9_no_keyborders_text_color,
        kb10_neutral_status_color = kb10_neutral_status_color,
        kb11_good_status_color = kb11_good_status_color,
        kb12_warning_status_color = kb12_warning_status_color,
        kb13_bad_status_color = kb13_bad_status_color,
        kb14_main_color_foreground_color = kb14_main_color_foreground_color,
        kb15_keyboard_background_color = kb15_keyboard_background_color,
        kb16_keyboard_cards_color = kb16_keyboard_cards_color,
        kb17_abc_items_color = kb17_abc_items_color,
        kb18_abc_bar_background_color = kb18_abc_bar_background_color,
        kb19_keyboard_text_color = kb19_keyboard_text_color,
        kb_toolbar_items_logo = kb_toolbar_items_logo,
        kb_wallpaper_portrait = kb_wallpaper_portrait,
        kb_wallpaper_landscape = kb_wallpaper_landscape
    )
  }

  /**
   * Names are written in the same order as the options table, and values are written without any
   * checks.
   */
  override fun toJson(writer: JsonWriter, value_: KeyboardConfigTheme?) {
    // A null theme is refused rather than written as JSON null; callers that need that must use
    // the nullSafe wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written, including null ones. Whether a null string appears as a JSON null
    // or is dropped depends on the writer's serializeNulls setting.
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("kb1_toolbar_items_color")
    nullableStringAdapter.toJson(writer, value_.kb1_toolbar_items_color)
    writer.name("kb2_toolbar_active_item_color")
    nullableStringAdapter.toJson(writer, value_.kb2_toolbar_active_item_color)
    writer.name("kb3_toolbar_bg_color")
    nullableStringAdapter.toJson(writer, value_.kb3_toolbar_bg_color)
    writer.name("kb4_main_elements_color")
    nullableStringAdapter.toJson(writer, value_.kb4_main_elements_color)
    writer.name("kb5_secondary_elements_color")
    nullableStringAdapter.toJson(writer, value_.kb5_secondary_elements_color)
    writer.name("kb6_misc_elements_color")
    nullableStringAdapter.toJson(writer, value_.kb6_misc_elements_color)
    writer.name("kb7_keyborders_bg_color")
    nullableStringAdapter.toJson(writer, value_.kb7_keyborders_bg_color)
    writer.name("kb8_keyborders_text_color")
    nullableStringAdapter.toJson(writer, value_.kb8_keyborders_text_color)
    writer.name("kb9_no_keyborders_text_color")
    nullableStringAdapter.toJson(writer, value_.kb9_no_keyborders_text_color)
    writer.name("kb10_neutral_status_color")
    nullableStringAdapter.toJson(writer, value_.kb10_neutral_status_color)
    writer.name("kb11_good_status_color")
    nullableStringAdapter.toJson(writer, value_.kb11_good_status_color)
    writer.name("kb12_warning_status_color")
    nullableStringAdapter.toJson(writer, value_.kb12_warning_status_color)
    writer.name("kb13_bad_status_color")
    nullableStringAdapter.toJson(writer, value_.kb13_bad_status_color)
    writer.name("kb14_main_color_foreground_color")
    nullableStringAdapter.toJson(writer, value_.kb14_main_color_foreground_color)
    writer.name("kb15_keyboard_background_color")
    nullableStringAdapter.toJson(writer, value_.kb15_keyboard_background_color)
    writer.name("kb16_keyboard_cards_color")
    nullableStringAdapter.toJson(writer, value_.kb16_keyboard_cards_color)
    writer.name("kb17_abc_items_color")
    nullableStringAdapter.toJson(writer, value_.kb17_abc_items_color)
    writer.name("kb18_abc_bar_background_color")
    nullableStringAdapter.toJson(writer, value_.kb18_abc_bar_background_color)
    writer.name("kb19_keyboard_text_color")
    nullableStringAdapter.toJson(writer, value_.kb19_keyboard_text_color)
    writer.name("kb_toolbar_items_logo")
    nullableStringAdapter.toJson(writer, value_.kb_toolbar_items_logo)
    writer.name("kb_wallpaper_portrait")
    nullableStringAdapter.toJson(writer, value_.kb_wallpaper_portrait)
    writer.name("kb_wallpaper_landscape")
    nullableStringAdapter.toJson(writer, value_.kb_wallpaper_landscape)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 19 for
   * KeyboardConfigTheme and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("KeyboardConfigTheme").append(')') }
}
