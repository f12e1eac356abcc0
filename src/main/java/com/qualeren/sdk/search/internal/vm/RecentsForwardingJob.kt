package com.qualeren.sdk.search.internal.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the current recent searches to the collector.
 *
 */
suspend fun FlowCollector<List<String>>.emitRecents(viewModel: SearchViewModel) {
    (viewModel.recentSearchStorage.getRecents()).let { updates ->
        emit(updates)
    }
}
