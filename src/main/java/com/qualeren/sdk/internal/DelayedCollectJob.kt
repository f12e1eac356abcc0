package com.qualeren.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate

/**
 * Short-lived worker which collects the conflated [Flow] values and notifies the given [FlowCollector]
 * with each value, waiting a predefined delay after each one
 */
internal class DelayedCollectJob(
    private val flow: Flow<Any?>,
    private val delayMillis: Long
) {

  suspend fun run(collector: FlowCollector<Any?>) {
    // conflate keeps only the latest value that arrives during a delay. With a 500 ms delay and a,
    // b, c arriving within 500 ms of a, the collector receives a, then c.
    flow.conflate().collect(DelayedEmitter(collector, delayMillis))
  }
}
