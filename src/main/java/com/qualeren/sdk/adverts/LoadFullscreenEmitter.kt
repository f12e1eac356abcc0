package com.qualeren.sdk.adverts

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import g6.k_2 as NimbusAd

/**
 * Carries the given NimbusAd to the controller as the event source.
 */
class LoadFullscreenEmitter(
  private val controller: NimbusAdController,
  private val source: NimbusAd
) : suspend (CoroutineScope) -> Unit {
  /** The form Java callers launch: the last argument is the unused continuation slot. */
  constructor(controller: NimbusAdController, source: NimbusAd, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(controller, source)

  override suspend fun invoke(scope: CoroutineScope) {
    emit()
  }

  suspend fun emit() = controller.eventChannel.send(element = AdLoaded(source))
}
