@file:JvmName("SearchWidgetStates")

package com.qualeren.sdk.search.internal.state

import app.sheet.UpgradeStatusChecker
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.search.internal.SearchRawData
import com.qualeren.sdk.search.internal.SearchResultItem

/**
 * The state the search widget draws for one snapshot of its inputs.
 *
 * - Results: the search's results, each with the text and keywords that found it, unless private
 *   search is on or the search was ignored or censored; the label shows while there is text but
 *   no result to show.
 * - Recent searches: shown while nothing is typed and private search is off (an empty list shows
 *   the widget's empty note).
 * - Quick links: the bar at the bottom, when the repository has them turned on and some are there.
 * - Ads: only online, with consent to show ads, after the data-collection question was answered
 *   and outside an ad-free period; cards from AdMob when its config enables it, the banner when the
 *   above-keyboard advert is enabled, each until its source reports a failure.
 */
fun SearchStateFactory.toWidgetState(raw: SearchRawData, online: Boolean): SearchWidgetState {
    val searchResults = raw.searchResults
    val text = searchResults.search.text
    val private = raw.privateSearchOn
    val results = if (private || searchResults.searchIgnored || searchResults.searchCensored) {
        emptyList<Any>()
    } else {
        SearchStateFactory.wrapResults(searchResults.results, searchResults)
    }
    val showResults = results.isNotEmpty()
    val showRecents = text.isBlank() && !private
    // The bar's adapter takes each quick link as a result item
    val quickLinks = raw.quickLinks.map { SearchResultItem(it as QuickLink, text, emptySet<String>()) }
    val quickLinksMode = if (quickLinksEnabled && quickLinksVisible && quickLinks.isNotEmpty() && !private) {
        DisplayMode.BOTTOM
    } else {
        DisplayMode.NONE
    }
    val adFree = (upgradeStateProvider as? UpgradeStatusChecker)?.isAdFree() ?: false
    val adsAllowed = online && !adFree && umpConfiguration.consentState.canShowAds.value &&
        activationHistory.hasAskedDataCollection()
    val cardAds = adsAllowed && monetizationConfig.admobConfig?.enabled == true && !raw.admobFailed
    val bannerAds = adsAllowed && aboveKeyboardAdvert.enabled && !raw.nimbusFailed
    return SearchWidgetState(
        text,
        !showResults && !showRecents,
        searchResults.searchTerms,
        showResults,
        results,
        quickLinksMode == DisplayMode.BOTTOM || cardAds || bannerAds,
        QuickLinksState(quickLinks, quickLinksMode),
        showRecents,
        raw.recentSearches,
        AdsState(cardAds, bannerAds),
    )
}
