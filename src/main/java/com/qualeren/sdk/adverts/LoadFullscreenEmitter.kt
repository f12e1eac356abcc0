package com.qualeren.sdk.adverts

import app.bidding.NimbusAd

/**
 * Carries the given NimbusAd to the controller as the event source.
 */
class LoadFullscreenEmitter(
  private val controller: NimbusAdController,
  private val source: NimbusAd
) {
  suspend fun emit() = controller.eventChannel.send(element = AdLoaded(source = source))
}
