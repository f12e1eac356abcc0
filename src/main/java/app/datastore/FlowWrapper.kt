package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import permissions.PermissionResult

/**
 * A flow operator over [upstream], chosen by [kind]. Kind 9: only the permission screen's granted
 * results pass (the microphone waits for them).
 */
class FlowWrapper(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            9 -> upstream.collect { if ((it as PermissionResult).granted) collector.emit(it) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
