package com.qualeren.sdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Produces a value and, when both the value and a consumer are present, hands it to the consumer
 * on the main thread.
 */
internal class ProducerDeliveryJob(
  private val producer: suspend () -> Any?,
  private val consumer: ((Any) -> Unit)?,
) {
  /**
   * The producer runs in the caller's context. A null result ends the job before the main thread
   * is touched.
   */
  suspend fun run(scope: CoroutineScope) {
    val value = producer() ?: return

    // Suspends until the consumer block has finished on Main.
    consumer?.let { block ->
      withContext(Dispatchers.Main) { block(value) }
    }
  }
}
