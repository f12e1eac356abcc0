package com.qualeren.sdk.adverts

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.loading.NimbusError

/**
 * Wraps the NimbusError as the source of the failure event.
 */
class LoadAdEventEmitter(
  private val controller: NimbusAdController,
  private val source: NimbusError
) : suspend (CoroutineScope) -> Unit {
  /** The form Java callers launch: the last argument is the unused continuation slot. */
  constructor(controller: NimbusAdController, source: NimbusError, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(controller, source)

  override suspend fun invoke(scope: CoroutineScope) {
    emit()
  }

  suspend fun emit() = controller.eventChannel.send(element = AdLoadFailed(source))
}
