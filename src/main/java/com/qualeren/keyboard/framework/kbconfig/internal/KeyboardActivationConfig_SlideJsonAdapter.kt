package com.qualeren.keyboard.framework.kbconfig.internal

import rk.g0_2
import rk.s_2
import rk.v_2
import rk.y_2
import app.prefs.e_2

@Suppress("DEPRECATION", "unused")
internal class KeyboardActivationConfig_SlideJsonAdapter(
  moshi: g0_2,
) : s_2<KeyboardActivationConfig.Slide>() {
  /**
   * Slide has no name annotations, so its only JSON key is the property name benefitsList.
   */
  private val options: e_2 = e_2.m("benefitsList")

  private val benefitsListAdapter: s_2<List<KeyboardActivationConfig.Benefit>?> =
      moshi.c(bh.e_2.m0(List::class.java,
            KeyboardActivationConfig.Benefit::class.java), kotlin.collections.emptySet(),
        "benefitsList")

  override fun c(reader: v_2): KeyboardActivationConfig.Slide {
    reader.d()
    // Stays null when the key is absent, so an empty object gives Slide(null).
    var benefitsList: List<KeyboardActivationConfig.Benefit>? = null
    while (reader.r()) {
      when (reader.R(options)) {
        -1 -> {
          reader.S()
          reader.T()
        }
        0 -> benefitsList = benefitsListAdapter.c(reader)
      }
    }
    reader.k()
    return KeyboardActivationConfig.Slide(
        benefitsList = benefitsList,
    )
  }

  override fun g(writer: y_2,
        value: KeyboardActivationConfig.Slide?) {
    // Writing a null Slide throws rather than emitting JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.k("benefitsList")
    benefitsListAdapter.g(writer, value.benefitsList)
    writer.e()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(KeyboardActivationConfig.Slide)") }
}
