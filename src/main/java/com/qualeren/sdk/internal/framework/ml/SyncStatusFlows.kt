package com.qualeren.sdk.internal.framework.ml

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The values of [liveData] as a flow, observed on the main thread while the flow is collected. */
internal fun liveDataFlow(liveData: LiveData<*>): Flow<Any?> = callbackFlow {
    val observer = Observer<Any?> { trySend(it) }
    withContext(Dispatchers.Main.immediate) { liveData.observeForever(observer) }
    awaitClose {
        kotlinx.coroutines.GlobalScope.launch(Dispatchers.Main.immediate + NonCancellable) {
            liveData.removeObserver(observer)
        }
    }
}.conflate()

/** [statuses], with one null value added after [timeoutMillis], for callers that must go on without a sync. */
internal fun <T> withTimeoutValue(statuses: Flow<T>, timeoutMillis: Long): Flow<T?> =
    merge(statuses, flow<T?> { delay(timeoutMillis); emit(null) })
