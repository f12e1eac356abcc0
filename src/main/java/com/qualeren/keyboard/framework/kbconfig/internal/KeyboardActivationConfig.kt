/*
 * Data model that Moshi fills from the keyboard activation JSON. It holds a nullable list of
 * benefits and a deeplink URL, and each benefit carries an order, title, description and asset.
 */
package com.qualeren.keyboard.framework.kbconfig.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyboardActivationConfig(
  @Json(name = "slides")
  val benefits: List<Benefit>?,
  @Json(name = "deeplinkUrl")
  val deeplinkUrl: String?,
) {
  @JsonClass(generateAdapter = true)
  data class Slide(
    val benefitsList: List<Benefit>?,
  )

  @JsonClass(generateAdapter = true)
  data class Benefit(
    @Json(name = "order") val order: Int = 0,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "asset") val asset: String?,
  )
}
