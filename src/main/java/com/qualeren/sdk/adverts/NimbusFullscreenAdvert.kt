/*
 * Pairs an interstitial name with a probability; both are required and non-null.
 */
package com.qualeren.sdk.adverts

import androidx.annotation.Keep

@Keep
data class NimbusFullscreenAdvert(
  val probability: Float,
  override val name: String,
) : NimbusAdvertInterstitial
