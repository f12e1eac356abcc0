package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.ads.view.LoadState
import app.network2.NetworkAvailable
import permissions.PermissionResult

/**
 * A flow operator over [upstream], chosen by [kind]. Kind 9: only the permission screen's granted
 * results pass (the microphone waits for them).
 */
class FlowWrapper(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kind 1: only FAILED load states pass; kind 2: only network-available changes.
            1 -> upstream.collect { if (it as LoadState == LoadState.FAILED) collector.emit(it) }
            2 -> upstream.collect { if (it is NetworkAvailable) collector.emit(it) }
            9 -> upstream.collect { if ((it as PermissionResult).granted) collector.emit(it) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
