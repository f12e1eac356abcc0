package com.qualeren.sdk.adverts

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Each emit call sends exactly one event to the controller.
 */
class ShowInterstitialEmitter(
  private val controller: NimbusAdController
) : suspend (CoroutineScope) -> Unit {
  /** The form Java callers launch: the last argument is the unused continuation slot. */
  constructor(controller: NimbusAdController, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(controller)

  override suspend fun invoke(scope: CoroutineScope) {
    emit()
  }

  suspend fun emit() = controller.eventChannel.send(element = AdDisplayed.INSTANCE)
}
