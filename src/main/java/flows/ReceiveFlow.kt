package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take

/** Passes on the first value of [upstream] and then completes, ending the wait. */
class ReceiveFlow(private val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.take(1).collect { collector.emit(it) }
    }
}
