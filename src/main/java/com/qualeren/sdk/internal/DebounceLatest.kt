package com.qualeren.sdk.internal

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

/**
 * Passes a value on only once [timeoutMillis] have gone by without a newer one, so of a burst of
 * values only the latest is handled.
 */
@OptIn(FlowPreview::class)
internal fun <T> Flow<T>.debounceLatest(timeoutMillis: Long): Flow<T> = debounce(timeoutMillis)
