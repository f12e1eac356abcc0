package com.qualeren.sdk.search.internal.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * The live data's values as a flow: its current value, if it has one, then each new value. The
 * observer is added and removed on the main thread, as LiveData requires.
 */
internal fun <T> LiveData<T>.asFlow(): Flow<T?> = callbackFlow {
    val observer = Observer<T> { value -> trySend(value) }
    observeForever(observer)
    awaitClose { Dispatchers.Main.immediate.dispatch(kotlin.coroutines.EmptyCoroutineContext) { removeObserver(observer) } }
}.flowOn(Dispatchers.Main.immediate)
