@file:JvmName("SearchStateUpdates")

package com.qualeren.sdk.search.internal

import com.qualeren.sdk.search.internal.state.toWidgetState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * Turns every snapshot of the widget's inputs into the state it draws (searchState), checking the
 * connection each time; runs until cancelled.
 */
suspend fun SearchStateHolder.observeResults() {
    uiState.collect { raw ->
        state.value = stateMapper.toWidgetState(raw as SearchRawData, networkObserver.hasInternet())
    }
}

/**
 * Follows AdMob's load state (a load that fell back to its start counts as failed) and the
 * connection (each change refreshes the online trigger); runs until cancelled.
 */
suspend fun SearchStateHolder.observeAdSources() {
    val holder = this
    coroutineScope {
        launch { admobAdDataSource.stateFlow.collect(SearchEventCollector(holder, 0)) }
        launch { networkObserver.observeChanges().asFlow().collect(SearchEventCollector(holder, 1)) }
    }
}
