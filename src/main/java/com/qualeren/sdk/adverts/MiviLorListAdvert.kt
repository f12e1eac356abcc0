/*
 * Holds list banner settings, with placement start and step beside the shared banner fields.
 */
package com.qualeren.sdk.adverts

import androidx.annotation.Keep

@Keep
data class MiviLorListAdvert(
  override val name: String?,
  override val type: String?,
  val placementStart: Int?,
  val placementStep: Int?,
  override val refreshRate: Int?
) : NimbusAdvertBanner
