/*
 * Handles a tap on a recent search entry. It reports the entry's current position to analytics and
 * records the entry again in the recents storage. If the client config gives a recent-search URL,
 * it then opens that URL with the encoded entry put in place of its placeholder.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.framework.route.AnalyticsRouter
import com.qualeren.sdk.search.internal.recents.DefaultRecentSearchRepository
import java.net.URLEncoder

public class RecentEntryClickRunner(
    private val viewModel: SearchViewModel,
    private val entry: String
) {
    public suspend operator fun invoke() {
        val storage = viewModel.recentSearchStorage as DefaultRecentSearchRepository

        val recents = storage.getRecents()
        // Read before addRecent below, so the reported position is where the entry sat when
        // tapped; indexOf gives -1 if the entry is not in the list.
        val position = recents.indexOf(entry)

        val analyticsRouter: AnalyticsRouter = viewModel.repositories.analyticsRouter

        analyticsRouter.tertiaryEvents.emit(AnalyticEvent.RecentSearchEvent.EntryClick(position, entry))

        storage.addRecent(entry);

        val recentSearchRouter = viewModel.repositories.routers.recentSearchRouter
        val recentsUrl = recentSearchRouter.clientConfigLoader.requireClientConfig().recentSearchUrl

        // With no recent-search URL configured, nothing is opened; analytics and storage have
        // already been updated by this point.
        recentsUrl?.let { url->
            val query = URLEncoder.encode(entry, "UTF-8")
            val replacedUrl = url.replace("%suggestion%",query)
            recentSearchRouter.navigation.navigate(replacedUrl, null, null)
        }
    }
}
