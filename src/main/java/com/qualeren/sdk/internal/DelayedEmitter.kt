package com.qualeren.sdk.internal

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper for [FlowCollector] which notifies another [FlowCollector] on each onNext event emit, with delay
 */
internal class DelayedEmitter(
    private val delegate: FlowCollector<Any?>,
    private val delayMillis: Long
) : FlowCollector<Any?> {

  /**
   * Emits first and waits afterwards, so the first value goes out immediately.
   */
  override suspend fun emit(value: Any?) {
    delegate.emit(value)
    // Holds the upstream back for delayMillis after each value.
    delay(delayMillis)
  }
}
