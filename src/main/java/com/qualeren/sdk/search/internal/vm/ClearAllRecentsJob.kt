package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.search.internal.recents.DefaultRecentSearchRepository
import kotlinx.coroutines.withContext

/**
 * Tracks the clear-all click, then deletes the stored recents
 * and publishes an empty list.
 *
 */
suspend fun clearAllRecents(searchViewModel: SearchViewModel) {
    searchViewModel.container.analyticsRouter.tertiaryEvents.emit(
        AnalyticEvent.RecentSearchEvent.AllClearedClick
    )
    (searchViewModel.recentSearchStorage as DefaultRecentSearchRepository).run {
        withContext(scope) {
            // Null reads back as no recents, because getRecents treats a missing value like an
            // empty one.
            cache.setValue(null)
            updates.emit(emptyList())
            logRecents()
        }
    }
}

/** The settings menu's "clear all recent searches", as SearchMenuItemClickListener hands it to [SearchViewModel.launch]. */
class ClearAllRecentsJob(private val viewModel: SearchViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) {
    suspend fun invoke() = clearAllRecents(viewModel)
}
