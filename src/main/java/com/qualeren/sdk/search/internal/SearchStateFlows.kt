@file:JvmName("SearchStateFlows")

package com.qualeren.sdk.search.internal

import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.search.internal.recents.DefaultRecentSearchRepository
import com.qualeren.sdk.search.internal.vm.SearchViewModel
import com.qualeren.sdk.search.internal.vm.emitRecents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

/**
 * Every input of the search widget in one snapshot, in SearchRawData's field order: the quick
 * links, the latest search results, the recent searches (the stored list first, then each
 * change), the two ad-failure flags, the private-search flag and the online trigger. A new
 * snapshot comes only when one of them changes.
 */
fun rawDataFlow(
    viewModel: SearchViewModel,
    admobFailed: StateFlow<Boolean>,
    nimbusFailed: StateFlow<Boolean>,
    onlineTrigger: StateFlow<Long>,
): Flow<SearchRawData> {
    val recents = (viewModel.recentSearchStorage as DefaultRecentSearchRepository).updates
        .onStart { emitRecents(viewModel) }
    return combine(
        viewModel.quickLinksFlow,
        viewModel.searchFlow,
        recents,
        admobFailed,
        nimbusFailed,
        viewModel.personalisedSearchEnabled,
        onlineTrigger,
    ) { values ->
        SearchRawData(
            values[0] as List<*>,
            values[1] as SearchResults,
            values[2] as List<*>,
            values[3] as Boolean,
            values[4] as Boolean,
            values[5] as Boolean,
            values[6] as Long,
        )
    }.distinctUntilChanged()
}
