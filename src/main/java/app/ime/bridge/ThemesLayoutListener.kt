/*
 * Turns events raised by the suggestion box, quick links, recent searches and the personalised
 * search toggle into events for the app's own analytics sink. Each matched AnalyticEvent subtype
 * is built into one AnalyticsEvent, either a button tap labelled with a fixed action name or the
 * tapped text, or a screen shown event, and that event goes straight to sink.track. The listener
 * keeps no state besides the sink, so events may arrive in any order and each is handled alone.
 */
package app.ime.bridge

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import com.qualeren.sdk.analytics.AnalyticEvent

/**
 * As a function type, an instance can be passed wherever a callback taking an AnalyticEvent is
 * expected.
 */
class ThemesLayoutListener(val sink: Analytics) : (AnalyticEvent) -> Unit {
    /**
     * An event that matches none of the branches below tracks nothing, and every branch that does
     * match passes false as the second argument of track.
     */
    override fun invoke(event: AnalyticEvent) {
        when (event) {
            is AnalyticEvent.BrandClickEvent -> {
                // Tap events pass the label, the screen, the tapped link's URL and its position in
                // the list, in that order.
                val brandClickEvent = AnalyticsEvent.buildButtonTappedEvent(
                    "brandSuggestion",
                    AnalyticsScreen.SUGGESTION_BOX_BS,
                    event.brand.link.url,
                    event.index
                )
                sink.track(brandClickEvent, false)
            }

            is AnalyticEvent.ProductClickEvent -> {
                val productClickEvent = AnalyticsEvent.buildButtonTappedEvent(
                    "productSuggestion",
                    AnalyticsScreen.SUGGESTION_BOX_PS,
                    event.product.link.url,
                    event.index
                )
                sink.track(productClickEvent, false)
            }

            is AnalyticEvent.ProductShareEvent -> {
                // A share passes only a label and a screen, so the URL and index take the
                // builder's defaults.
                val productShareEvent = AnalyticsEvent.buildButtonTappedEvent(
                    "productShare",
                    AnalyticsScreen.SUGGESTION_BOX
                )
                sink.track(productShareEvent, false)
            }

            is AnalyticEvent.QuickLinkClickEvent -> {
                // A quick link with no title is tracked with an empty label instead of failing on
                // null.
                val quickLinkClickEvent = AnalyticsEvent.buildButtonTappedEvent(
                    event.quickLink.title ?: "",
                    AnalyticsScreen.QUICKLINKS_QL,
                    event.quickLink.link.url,
                    event.index
                )
                sink.track(quickLinkClickEvent, false)
            }

            is AnalyticEvent.SuggestionClickEvent -> {
                // The suggestion text itself is the label, and naming index skips the URL
                // parameter, which then takes its default.
                val suggestionBoxShowEvent = AnalyticsEvent.buildButtonTappedEvent(
                    event.suggestion,
                    AnalyticsScreen.SUGGESTION_BOX_SS,
                    index = event.index
                )
                sink.track(suggestionBoxShowEvent, false)
            }

            is AnalyticEvent.SuggestionBoxShownEvent -> {
                // Screen shown events get null as their second argument, and this branch then adds
                // a screen_type entry that records whether personalised search was on when the box
                // appeared.
                val suggestionBoxShownEvent = AnalyticsEvent.buildScreenShownEvent(
                    AnalyticsScreen.SUGGESTION_BOX,
                    null
                ).apply {
                    putString(
                        "screen_type",
                        if (event.isPersonalisedSearchEnabled) {
                            "personalised_search"
                        } else {
                            "personalised_search_off"
                        }
                    )
                }
                sink.track(suggestionBoxShownEvent, false)
            }

            is AnalyticEvent.QuickLinksShownEvent -> {
                val quickLinkShownEvent = AnalyticsEvent.buildScreenShownEvent(
                    AnalyticsScreen.QUICKLINKS_QL,
                    null
                )
                sink.track(quickLinkShownEvent, false)
            }

            is AnalyticEvent.RecentSearchEvent.AllShown -> {
                val recentSearchShownEvent = AnalyticsEvent.buildScreenShownEvent(
                    AnalyticsScreen.RECENT_SEARCHES_RS,
                    null
                )
                sink.track(recentSearchShownEvent, false)
            }

            is AnalyticEvent.RecentSearchEvent.EntryClick -> {
                // As with a suggestion tap, the entry text is the label and no URL is sent.
                val recentSearchEntryClickEvent = AnalyticsEvent.buildButtonTappedEvent(
                    event.entry,
                    AnalyticsScreen.RECENT_SEARCHES_RS,
                    index = event.index
                )
                sink.track(recentSearchEntryClickEvent, false)
            }

            is AnalyticEvent.RecentSearchEvent.EntryDelete -> {
                // Delete and clear all use fixed labels, so the removed entry's text is never
                // sent; only a delete carries an index.
                val recentSearchEntryDeleteEvent = AnalyticsEvent.buildButtonTappedEvent(
                    "delete",
                    AnalyticsScreen.RECENT_SEARCHES_RS,
                    index = event.index
                )
                sink.track(recentSearchEntryDeleteEvent, false)
            }

            is AnalyticEvent.RecentSearchEvent.AllClearedClick -> {
                val recentSearchClearAllEvent = AnalyticsEvent.buildButtonTappedEvent(
                    "clear_all",
                    AnalyticsScreen.RECENT_SEARCHES_RS
                )
                sink.track(recentSearchClearAllEvent, false)
            }

            is AnalyticEvent.PersonalisedSearchChangedEvent -> {
                // ON or OFF goes in the third positional slot, which the click branches fill with
                // a link URL, so it records the toggle's new state.
                val personalisedSearchEvent = AnalyticsEvent.buildButtonTappedEvent(
                    "personalised_search",
                    AnalyticsScreen.SUGGESTION_BOX,
                    if (event.enabled) "ON" else "OFF"
                )
                sink.track(personalisedSearchEvent, false)
            }

            is AnalyticEvent.PersonalisedSearchShowInfoPressedEvent -> {
                val personalisedSearchEvent = AnalyticsEvent.buildButtonTappedEvent(
                    "personalised_search_info_opened",
                    AnalyticsScreen.SUGGESTION_BOX
                )
                sink.track(personalisedSearchEvent, false)
            }

            is AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent -> {
                val personalisedSearchEvent = AnalyticsEvent.buildButtonTappedEvent(
                    "personalised_search_info_closed",
                    AnalyticsScreen.SUGGESTION_BOX
                )
                sink.track(personalisedSearchEvent, false)
            }
        }
    }
}
