package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.analytics.AnalyticEvent
import java.net.URLEncoder

/**
 * Adds the selected suggestion to recents storage, tracks the click
 * and opens the configured suggestion URL, if any.
 *
 */
suspend fun onSuggestionClick(searchViewModel: SearchViewModel, suggestion: String, index: Int) {
    searchViewModel.recentSearchStorage.addRecent(suggestion)
    searchViewModel.container.routers.suggestionRouter.run {
        events.emit(AnalyticEvent.SuggestionClickEvent(suggestion, index))
        val template = clientConfigLoader.requireClientConfig().suggestionUrl
        if(template != null) {
            // The suggestion is form-encoded before substitution, so "red shoes" fills
            // %suggestion% as red+shoes; with no template the click is only tracked.
            val encoded = URLEncoder.encode(suggestion, "UTF-8")
            val url = template.replace("%suggestion%", encoded)
            navigation.navigate(url, null, null)
        }
    }
}
