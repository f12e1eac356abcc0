package com.qualeren.keyboard.framework.kbconfig

import java.lang.reflect.Constructor
import rk.g0_2
import rk.s_2
import rk.v_2
import rk.y_2
import app.prefs.e_2

/**
 * The three names in options must stay in the order that the when branches below use, 0, 1 and 2.
 */
class KeyboardConfigJsonAdapter(
    moshi: g0_2,
) : s_2<KeyboardConfig>() {
    private val options: e_2 =
        e_2.m("keyboardSize",
            "keyBordersFeatureEnabled", "startWithKeyBordersEnabled")

    private val stringAdapter: s_2<String?> =
        moshi.c(String::class.java, emptySet(), "keyboardSize")

    private val booleanAdapter: s_2<Boolean?> =
        moshi.c(Boolean::class.javaObjectType, emptySet(), "keyBordersFeatureEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(KeyboardConfig)"

    override fun c(reader: v_2): KeyboardConfig {
        var keyboardSize: String? = null
        var keyBordersFeatureEnabled: Boolean? = null
        var startWithKeyBordersEnabled: Boolean? = null
        // All bits start set, and each field that is read clears its own bit. A key that is
        // present replaces the default even when its value reads as null.
        var mask0 = -1
        reader.d()
        while (reader.r()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.S()
                    reader.T()
                }
                0 -> {
                    keyboardSize = stringAdapter.c(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    keyBordersFeatureEnabled = booleanAdapter.c(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    startWithKeyBordersEnabled = booleanAdapter.c(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.k()

        // Having all three fields read clears exactly the low three bits, so the primary
        // constructor can take the values directly.
        if (mask0 == 0xfffffff8.toInt()) {
            return KeyboardConfig(
                keyboardSize = keyboardSize,
                keyBordersFeatureEnabled = keyBordersFeatureEnabled,
                startWithKeyBordersEnabled = startWithKeyBordersEnabled,
            )
        }

        // Otherwise Kotlin's default-arguments constructor is used, and bits still set in mask0
        // select the declared defaults. The lookup is cached; a race only repeats it.
        val localConstructor: Constructor<KeyboardConfig> = this.constructorRef ?:
        KeyboardConfig::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, sk.e_2.c).also { this.constructorRef = it }
        return localConstructor.newInstance(keyboardSize, keyBordersFeatureEnabled,
            startWithKeyBordersEnabled, mask0, null)
    }

    /**
     * All three keys are written on every call, and a null config throws.
     */
    override fun g(writer: y_2, value: KeyboardConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.k("keyboardSize")
        stringAdapter.g(writer, value.keyboardSize)
        writer.k("keyBordersFeatureEnabled")
        booleanAdapter.g(writer, value.keyBordersFeatureEnabled)
        writer.k("startWithKeyBordersEnabled")
        booleanAdapter.g(writer, value.startWithKeyBordersEnabled)
        writer.e()
    }

    @Volatile
    private var constructorRef: Constructor<KeyboardConfig>? = null
}
