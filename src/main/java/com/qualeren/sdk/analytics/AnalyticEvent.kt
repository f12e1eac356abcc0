/*
 * Each subclass carries only what its report needs: the tapped item and its list position for
 * clicks, a flag for shown or changed settings, and nothing for plain shown or pressed events,
 * which are single objects. Because the class is sealed, a when over an AnalyticEvent can cover
 * every case without an else.
 */
package com.qualeren.sdk.analytics

import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink

/** What the search widget reports to the app's analytics: taps, shown lists and setting changes. */
sealed class AnalyticEvent {
    data class BrandClickEvent(val brand: Brand, val index: Int) : AnalyticEvent()

    data class ProductClickEvent(val product: Product, val index: Int) : AnalyticEvent()

    data class ProductShareEvent(val product: Product) : AnalyticEvent()

    data class QuickLinkClickEvent(val quickLink: QuickLink, val index: Int) : AnalyticEvent()

    data class SuggestionClickEvent(val suggestion: String, val index: Int) : AnalyticEvent()

    data class SuggestionBoxShownEvent(val isPersonalisedSearchEnabled: Boolean) : AnalyticEvent()

    object QuickLinksShownEvent : AnalyticEvent()

    /**
     * Nests the recent-search events, so a single is RecentSearchEvent branch matches all four of
     * them.
     */
    sealed class RecentSearchEvent : AnalyticEvent() {
        object AllShown : RecentSearchEvent()

        data class EntryClick(val index: Int, val entry: String) : RecentSearchEvent()

        data class EntryDelete(val index: Int) : RecentSearchEvent()

        object AllClearedClick : RecentSearchEvent()
    }

    data class PersonalisedSearchChangedEvent(val enabled: Boolean) : AnalyticEvent()

    object PersonalisedSearchShowInfoPressedEvent : AnalyticEvent()

    object PersonalisedSearchCloseInfoPressedEvent : AnalyticEvent()
}
