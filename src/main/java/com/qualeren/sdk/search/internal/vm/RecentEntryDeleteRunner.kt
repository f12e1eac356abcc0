/*
 * Handles deleting a recent search entry: it reports the entry's position in the stored list to
 * analytics, then removes the entry from the recents storage. The position is taken before
 * removal, so it describes the list the user saw.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.framework.route.AnalyticsRouter
import com.qualeren.sdk.search.internal.recents.DefaultRecentSearchRepository
import com.qualeren.sdk.search.internal.recents.removeRecent
import kotlinx.coroutines.withContext

public class RecentEntryDeleteRunner(
    private val viewModel: SearchViewModel,
    private val entry: String
) {
    public suspend operator fun invoke() {
        val storage = viewModel.recentSearchStorage as DefaultRecentSearchRepository
        val recents = storage.getRecents()

        val position = recents.indexOf(entry)

        val analyticsRouter: AnalyticsRouter = viewModel.repositories.analyticsRouter

        analyticsRouter.tertiaryEvents.emit(AnalyticEvent.RecentSearchEvent.EntryDelete(position))

        val jobLocal = viewModel.recentSearchStorage as DefaultRecentSearchRepository
        val scope = (viewModel.recentSearchStorage as DefaultRecentSearchRepository).scope
        // Runs removeRecent in the repository's own context and suspends until it returns.
        withContext(scope) { jobLocal.removeRecent(entry) }
    }
}
