package com.qualeren.sdk.adverts

/**
 * The caller's coroutine suspends for as long as the send does.
 */
class ShowFullscreenEmitter(
  private val controller: NimbusAdController
) {
  suspend fun emit() = controller.eventChannel.send(element = AdDestroyed)
}
