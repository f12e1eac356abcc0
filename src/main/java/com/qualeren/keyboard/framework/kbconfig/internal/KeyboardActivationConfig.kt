package com.qualeren.keyboard.framework.kbconfig.internal

import rk.p_2
import rk.t_2

/**
 * The property benefits is read from and written to the JSON key "slides", not "benefits".
 */
@t_2(generateAdapter = true)
data class KeyboardActivationConfig(
  @p_2(name = "slides")
  val benefits: List<Benefit>?,
  @p_2(name = "deeplinkUrl")
  val deeplinkUrl: String?,
) {
  @t_2(generateAdapter = true)
  data class Slide(
    val benefitsList: List<Benefit>?,
  )

  @t_2(generateAdapter = true)
  data class Benefit(
    @p_2(name = "order") val order: Int = 0,
    @p_2(name = "title") val title: String?,
    @p_2(name = "description") val description: String?,
    @p_2(name = "asset") val asset: String?,
  )
}
