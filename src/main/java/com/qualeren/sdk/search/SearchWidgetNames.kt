package com.qualeren.sdk.search

import android.view.View
import app.ime.bridge.CatalogSource
import app.theme.ResolvedTheme
import app.theme.ThemeProvider
import app.theme.ThemeResources
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.internal.ExcludedPackages
import com.qualeren.sdk.internal.framework.data.BooleanPreference
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.data.ResolvedClientConfig
import com.qualeren.sdk.internal.framework.ime.ImeContext
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import com.qualeren.sdk.search.internal.AddressBarMeasurer
import com.qualeren.sdk.search.internal.SearchLayoutValues
import com.qualeren.sdk.search.internal.SearchStateHolder
import com.qualeren.sdk.search.internal.SuggestionDimensions
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker
import com.qualeren.sdk.search.internal.observeAdSources
import com.qualeren.sdk.search.internal.recents.DefaultRecentSearchRepository
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.vm.SearchViewModel
import core.CoreComponent
import android.graphics.drawable.Drawable
import com.qualeren.sdk.SearchResults
import kotlinx.coroutines.flow.Flow

// The names MochaSearchWidget reads its collaborators by, joined to the members they stand under.

/** Runs when the collapse animation (personalised search turned off) ends: relayout, then the IME's text callbacks. */
internal typealias CollapseAnimatorListener = SearchCollapseListener

/** The keyboard's theme: the app graph's theme repository. */
internal fun CoreComponent.themeProvider(): ThemeProvider = app.di2.ComponentHolder.component.themeRepository()

internal fun ThemeProvider.currentTheme(): ResolvedTheme = selectedTheme

internal val ResolvedTheme.colors: ThemeResources get() = resources

internal fun ThemeResources.backgroundColor(): Int = keyboardBackgroundColor

/** The text colour of the widget: white in dark mode, else the theme's key text colour. */
internal fun SearchTheme.textColor(): Int = resolveTextColor()

/** The gradient drawn over the theme's background colour. */
internal val SearchTheme.backgroundDrawable: Drawable get() = background

/** The packages the widget shows in: the browsers. */
internal val ImeContext.supportedPackages: Set<String>
    @Suppress("UNCHECKED_CAST") get() = ExcludedPackages.browserPackages as Set<String>

internal fun BooleanPreference.get(): Boolean? = value

/** "private_search_on": search keeps no personal data (the private-search panel shows instead). */
internal val ClientPreferences.privateSearchEnabled: BooleanPreference get() = privateSearchOn

/** "private_search_info": the user closed the private-search info popup. */
internal val ClientPreferences.privateSearchWindowDismissed: BooleanPreference get() = privateSearchInfo

internal val ClientPreferences.darkMode: BooleanPreference get() = uiDarkModeState

/** The SDK's client config as resolved now. */
internal fun com.qualeren.sdk.internal.framework.data.ConfigRepository.currentConfig(): ResolvedClientConfig =
    requireClientConfig()

/** Whether the client config turns search on for the main channel. */
internal class WidgetSearchConfig(val enabled: Boolean)

internal val ResolvedClientConfig.searchConfig: WidgetSearchConfig?
    get() = WidgetSearchConfig(isEnabledFor(SearchChannel.defaultChannel))

internal fun MochaPrivateSearchWidget.setOnPrivateSearchCloseInfoPressed(callback: () -> Unit) {
    onPrivateSearchCloseInfoPressed = callback
}

internal fun MochaPrivateSearchWidget.setOnShowInfoPressed(callback: () -> Unit) {
    onShowInfoPressed = callback
}

internal fun MochaPrivateSearchWidget.setOnPersonalisedSearchTurnedOn(callback: () -> Unit) {
    onPersonalisedSearchTurnedOn = callback
}

internal fun MochaPrivateSearchWidget.setHasPrivateSearchWindowBeenDismissed(dismissed: Boolean) {
    hasPrivateSearchWindowBeenDismissed = dismissed
}

/** Stops tracking and clears the impressions of the tracked types. */
internal fun ImpressionTracker.reset() {
    stopTracking()
    resetImpressions()
}

internal fun ImpressionTracker.track(list: androidx.recyclerview.widget.RecyclerView, types: Set<*>) {
    startTracking(list, types)
}

// The height calculator's inputs.
internal val AddressBarMeasurer.view: View get() = root
internal val AddressBarMeasurer.editor: CatalogSource? get() = helper
internal val AddressBarMeasurer.bottomView: View get() = bottomContainer
internal val AddressBarMeasurer.samsungBrowserOffset: Int get() = samsungAddressBarHeight
internal val AddressBarMeasurer.defaultOffset: Int get() = defaultAddressBarHeight
internal var AddressBarMeasurer.lastValues: SearchLayoutValues
    get() = values
    set(value) {
        values = value
    }

/** The IME behind the editor, for the field's package name. */
internal val CatalogSource.inputMethodService: CatalogSource get() = this

// The row heights the results list is trimmed by.
internal val SuggestionDimensions.headerHeight: Int get() = brandHeight
internal val SuggestionDimensions.singleLineHeight: Int get() = suggestionHeight
internal val SuggestionDimensions.twoLineHeight: Int get() = productHeight
internal val SuggestionDimensions.dividerHeight: Int get() = separatorHeight
internal val SuggestionDimensions.dividerMarginTop: Int get() = separatorTopMargin
internal val SuggestionDimensions.dividerMarginBottom: Int get() = separatorBottomMargin

/** Every published search result; [onQuery] marks the search active while its text is not empty. */
internal val SearchStateHolder.queries: Flow<SearchResults> get() = viewModel.searchFlow

internal fun SearchStateHolder.onQuery(results: SearchResults) {
    isSearchActive.value = results.search.text.isNotEmpty()
}

/** Follows what the quick-links and ads parts of the state hang on: ad loads and the connection. */
internal suspend fun SearchStateHolder.observeQuickLinks() = observeAdSources()

/** The search texts submitted from the keyboard (the IME's submit key). */
@Suppress("UNCHECKED_CAST")
internal val SearchViewModel.searchEvents: Flow<String> get() = onSubmitPressedObserver as Flow<String>

/** A submitted search is kept among the recent searches. */
internal fun SearchViewModel.onSearchEvent(text: String) {
    runInScope { (recentSearchStorage as DefaultRecentSearchRepository).addRecent(text) }
}

/** Loads the quick links again. */
internal fun QuickLinksRepository.refresh() = fetchQuickLinks()
