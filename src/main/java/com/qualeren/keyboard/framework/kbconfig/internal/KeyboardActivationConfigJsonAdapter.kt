package com.qualeren.keyboard.framework.kbconfig.internal

import rk.g0_2
import rk.s_2
import rk.v_2
import rk.y_2
import app.prefs.e_2

@Suppress("DEPRECATION", "unused")
internal class KeyboardActivationConfigJsonAdapter(
  moshi: g0_2,
) : s_2<KeyboardActivationConfig>() {
  /**
   * Index order here must match the when branches in c: 0 is "slides", 1 is "deeplinkUrl".
   */
  private val options: e_2 = e_2.m("slides", "deeplinkUrl")
  private val benefitsAdapter: s_2<List<KeyboardActivationConfig.Benefit>?> =
    moshi.c(
      bh.e_2.m0(List::class.java,
            KeyboardActivationConfig.Benefit::class.java),
      kotlin.collections.emptySet(),
      "benefits"
    )

  private val deeplinkUrlAdapter: s_2<String?> =
    moshi.c(kotlin.String::class.java, kotlin.collections.emptySet(),
        "deeplinkUrl")

  override fun c(reader: v_2): KeyboardActivationConfig {
    reader.d()
    // Both fields stay null when their keys are absent, so an empty object gives a config of two
    // nulls.
    var benefits: List<KeyboardActivationConfig.Benefit>? = null
    var deeplinkUrl: String? = null
    while (reader.r()) {
      when (reader.R(options)) {
        -1 -> {
          reader.S()
          reader.T()
        }
        0 -> benefits = benefitsAdapter.c(reader)
        1 -> deeplinkUrl = deeplinkUrlAdapter.c(reader)
      }
    }
      reader.k()
      return KeyboardActivationConfig(
          benefits = benefits,
          deeplinkUrl = deeplinkUrl,
      )
  }

  override fun g(writer: y_2,
        value: KeyboardActivationConfig?) {
    // A null config throws rather than writing anything.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    // Keys are written under their JSON names, with benefits as "slides", so the output reads back
    // through c.
    writer.k("slides")
    benefitsAdapter.g(writer, value.benefits)
    writer.k("deeplinkUrl")
    deeplinkUrlAdapter.g(writer, value.deeplinkUrl)
    writer.e()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(KeyboardActivationConfig)") }
}
