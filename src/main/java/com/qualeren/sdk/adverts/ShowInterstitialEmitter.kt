package com.qualeren.sdk.adverts

/**
 * Each emit call sends exactly one event to the controller.
 */
class ShowInterstitialEmitter(
  private val controller: NimbusAdController
) {
  suspend fun emit() = controller.eventChannel.send(element = AdDisplayed)
}
