/*
 * Holds the state and actions behind the search screen: the recents storage, submit events,
 * preferences and config, and flows of quick links and search results taken from the dependency
 * container. The recent-entry runners and the clear-all job run through runInScope on a scope
 * built from the given dispatcher. The personalised-search switch is written to preferences,
 * mirrored in a state flow and reported to analytics.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import com.qualeren.sdk.search.internal.recents.DefaultRecentSearchRepository
import com.qualeren.sdk.search.internal.recents.RecentsContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

public class SearchViewModel(
    public val recentSearchStorage: RecentsContract,
    public val onSubmitPressedObserver: Flow<*>,
    public val dispatcher: CoroutineDispatcher,
    public val preferences: ClientPreferences,
    public val configResolver: ConfigRepository,
    public val repositories: SearchDependencies = SearchDependencies(),
) {
    /**
     * SupervisorJob keeps one failed launched job from cancelling the others in this scope.
     */
    public val scope: CoroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    // Holds the stored "private search on" flag, i.e. the inverse of personalised search
    public val personalisedSearchEnabled = MutableStateFlow(preferences.privateSearchOn.getValue() ?: false)

    /**
     * Built on first access; null emissions are dropped, so collectors only see loaded quick
     * links.
     */
    public val quickLinksFlow by lazy { repositories.repositories.quickLinksRepository.quickLinksLiveData.asFlow().filterNotNull() }

    /**
     * Built on first access; distinctUntilChanged suppresses a result equal to the one just
     * emitted.
     */
    public val searchFlow by lazy { repositories.repositories.searchRepository.searchResults.asFlow().filterNotNull().distinctUntilChanged() }

    /**
     * Requires the storage to be a DefaultRecentSearchRepository; the cast throws for any other
     * RecentsContract.
     */
    public suspend fun hasRecentSearches(): Boolean = !(recentSearchStorage as DefaultRecentSearchRepository).getRecents().isEmpty()

    /**
     * Fire-and-forget: the Job is not returned, so callers cannot cancel or await the work.
     */
    public fun runInScope(f: suspend () -> Unit) {
        scope.launch(dispatcher){
            f()
        }
    }

    /**
     * The argument is the personalised state, while the stored preference and the state flow hold
     * its inverse (passing true stores false); analytics receives the value as passed.
     */
    public fun setPersonalisedSearch(personalisedSearch: Boolean) {
        val privateSearch = !personalisedSearch
        preferences.privateSearchOn.setValue(privateSearch)
        personalisedSearchEnabled.value = privateSearch
        repositories.routers.personalisedSearchRouter.analytics.emit(
            AnalyticEvent.PersonalisedSearchChangedEvent(personalisedSearch)
        )
    }

    /** The same dependencies under the names the widget and the click jobs use. */
    public val container: SearchDependencies get() = repositories
    public val navigation: SearchDependencies get() = repositories
    public val dependencies: SearchDependencies get() = repositories
    public val configRepository: ConfigRepository get() = configResolver

    /** The private-search info popup was closed: remembered, and tracked. */
    public fun dismissPrivateSearchInfo() {
        com.qualeren.sdk.search.PrivateSearchInfoPressedAction(this, true).invoke()
    }

    /** The private-search info popup was asked for again: remembered, and tracked. */
    public fun showPrivateSearchInfo() {
        com.qualeren.sdk.search.PrivateSearchInfoPressedAction(this, false).invoke()
    }

    /** Runs [job] in the view model's scope (the settings menu's clear-all). */
    public fun launch(job: ClearAllRecentsJob) {
        runInScope { job.invoke() }
    }
}
