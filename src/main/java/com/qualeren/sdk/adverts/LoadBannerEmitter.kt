package com.qualeren.sdk.adverts

/**
 * emit suspends until the controller's channel accepts the event.
 */
class LoadBannerEmitter(
  private val controller: NimbusAdController
) {
  suspend fun emit() = controller.eventChannel.send(element = AdClicked)
}
