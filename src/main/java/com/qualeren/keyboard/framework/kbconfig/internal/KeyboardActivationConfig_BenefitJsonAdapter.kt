package com.qualeren.keyboard.framework.kbconfig.internal

import rk.g0_2
import rk.s_2
import rk.v_2
import rk.y_2
import app.prefs.e_2
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
internal class KeyboardActivationConfig_BenefitJsonAdapter(
  moshi: g0_2,
) : s_2<KeyboardActivationConfig.Benefit>() {
  @Volatile
  private var constructorRef: Constructor<KeyboardActivationConfig.Benefit>? = null

  private val options: e_2 = e_2.m("order", "title", "description",
      "asset")
  private val intAdapter: s_2<Int> = moshi.c(kotlin.Int::class.java,
      kotlin.collections.emptySet(), "order")

  private val stringAdapter: s_2<String?> = moshi.c(kotlin.String::class.java,
      kotlin.collections.emptySet(), "title")

  override fun c(reader: v_2): KeyboardActivationConfig.Benefit {
    reader.d()
    // The 0 here is only a placeholder; an absent order gets the constructor default through
    // mask0.
    var order: Int? = 0
    var title: String? = null
    var description: String? = null
    var asset: String? = null
    // A cleared bit marks a parameter read from JSON; set bits fall back to their defaults
    var `mask0`: Int = -1
    while (reader.r()) {
      when (reader.R(options)) {
        -1 -> {
          reader.S()
          reader.T()
        }
        0 -> {
          // A JSON null for order throws instead of falling back to 0.
          order = intAdapter.c(reader) ?: throw sk.e_2.l("order", "order",
              reader)
          // Clearing bit 0 turns -1 into -2, since ...1111 and ...1110 gives ...1110.
          `mask0` = `mask0` and 1.inv()
        }
        1 -> title = stringAdapter.c(reader)
        2 -> description = stringAdapter.c(reader)
        3 -> asset = stringAdapter.c(reader)
      }
    }
    reader.k()
    // -2 means order was present, so the plain constructor is enough; otherwise the default-aware
    // constructor gets mask0 and a trailing null.
    return if (`mask0` == -2) {
        KeyboardActivationConfig.Benefit(
          order = order!!,
          title = title,
          description = description,
          asset = asset,
        )
    } else {
      // The constructor is cached; threads racing here may each look it up, and each finds the
      // same constructor.
      val localConstructor: Constructor<KeyboardActivationConfig.Benefit> = this.constructorRef ?:
          KeyboardActivationConfig.Benefit::class.java.getDeclaredConstructor(
            kotlin.Int::class.javaPrimitiveType, kotlin.String::class.java, kotlin.String::class.java,
              kotlin.String::class.java,kotlin.Int::class.javaPrimitiveType,
            sk.e_2.c).also {
				this.constructorRef = it
			}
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

  override fun g(writer: y_2,
        value: KeyboardActivationConfig.Benefit?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.k("order")
    intAdapter.g(writer, value.order)
    writer.k("title")
    stringAdapter.g(writer, value.title)
    writer.k("description")
    stringAdapter.g(writer, value.description)
    writer.k("asset")
    stringAdapter.g(writer, value.asset)
    writer.e()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(KeyboardActivationConfig.Benefit)") }
}
