/*
 * Reads and writes KeyboardConfig one field at a time. fromJson records in a bit mask which of the
 * three keys it found. When all three are present it calls the constructor directly; otherwise it
 * calls the defaults-applying constructor by reflection, so the missing keys take KeyboardConfig's
 * declared defaults. toJson always writes all three keys.
 */
package com.qualeren.keyboard.framework.kbconfig

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class KeyboardConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeyboardConfig>() {
    /**
     * selectName returns the position in this list, and the when branches in fromJson depend on
     * that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("keyboardSize",
            "keyBordersFeatureEnabled", "startWithKeyBordersEnabled")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "keyboardSize")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "keyBordersFeatureEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(KeyboardConfig)"

    override fun fromJson(reader: JsonReader): KeyboardConfig {
        var keyboardSize: String? = null
        var keyBordersFeatureEnabled: Boolean? = null
        var startWithKeyBordersEnabled: Boolean? = null
        // All bits start set, and each key found clears its own bit (bit 0 for keyboardSize, bit 1
        // and bit 2 for the two Booleans in order); a repeated key only overwrites the value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null also clears the bit, so it replaces the "s" default.
                    keyboardSize = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    keyBordersFeatureEnabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    startWithKeyBordersEnabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 means that all three keys were present. With only keyboardSize given, the
        // mask stays at 0xfffffffe, so bits 1 and 2 make both Booleans take false.
        if (mask0 == 0xfffffff8.toInt()) {
            return KeyboardConfig(
                keyboardSize = keyboardSize,
                keyBordersFeatureEnabled = keyBordersFeatureEnabled,
                startWithKeyBordersEnabled = startWithKeyBordersEnabled,
            )
        }

        // The reflective lookup runs once and is cached in constructorRef, and the trailing null
        // fills the marker parameter.
        val localConstructor: Constructor<KeyboardConfig> = this.constructorRef ?:
        KeyboardConfig::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(keyboardSize, keyBordersFeatureEnabled,
            startWithKeyBordersEnabled, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: KeyboardConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyboardSize")
        stringAdapter.toJson(writer, value.keyboardSize)
        writer.name("keyBordersFeatureEnabled")
        booleanAdapter.toJson(writer, value.keyBordersFeatureEnabled)
        writer.name("startWithKeyBordersEnabled")
        booleanAdapter.toJson(writer, value.startWithKeyBordersEnabled)
        writer.endObject()
    }

    /**
     * Volatile makes a cached constructor visible across threads, so a race only repeats the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<KeyboardConfig>? = null
}
