package com.qualeren.sdk.adverts

import app.loading.NimbusError

/**
 * Wraps the NimbusError as the source of the failure event.
 */
class LoadAdEventEmitter(
  private val controller: NimbusAdController,
  private val source: NimbusError
) {
  suspend fun emit() = controller.eventChannel.send(element = AdLoadFailed(source = source))
}
