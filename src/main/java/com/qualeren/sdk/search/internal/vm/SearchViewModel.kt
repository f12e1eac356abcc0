package com.qualeren.sdk.search.internal.vm

import com.bumptech.glide.d_2
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import com.qualeren.sdk.search.internal.recents.DefaultRecentSearchRepository
import com.qualeren.sdk.search.internal.recents.RecentsContract
import app.datastore.FlowWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

public class SearchViewModel(
    public val recentSearchStorage: RecentsContract,
    public val onSubmitPressedObserver: Flow<*>,
    public val dispatcher: CoroutineDispatcher,
    public val preferences: ClientPreferences,
    public val configResolver: ConfigRepository
) {
    /**
     * SupervisorJob keeps one failing launched block from cancelling the other blocks started in
     * this scope.
     */
    public val scope: CoroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    public val repositories = SearchDependencies()

    // Holds the stored "private search on" flag, i.e. the inverse of personalised search
    public val personalisedSearchEnabled = MutableStateFlow(preferences.privateSearchOn.getValue() ?: false)

    public val quickLinksFlow = FlowWrapper(d_2.s(repositories.repositories.quickLinksRepository.quickLinksLiveData), 10)

    public val searchFlow = FlowWrapper(FlowWrapper(d_2.s(repositories.repositories.searchRepository.searchResults), 10), 8)

    /**
     * Throws ClassCastException unless storage is a DefaultRecentSearchRepository.
     */
    public suspend fun hasRecentSearches(): Boolean = !(recentSearchStorage as DefaultRecentSearchRepository).getRecents().isEmpty()

    /**
     * Fire-and-forget: the caller is not suspended, and failures stay inside the child job.
     */
    public fun runInScope(f: suspend () -> Unit) {
        scope.launch(dispatcher){
            f()
        }
    }

    /**
     * The preference stores the inverse of the argument, so passing true stores false. The
     * analytics event carries the argument as given.
     */
    public fun setPersonalisedSearch(personalisedSearch: Boolean) {
        val privateSearch = !personalisedSearch
        preferences.privateSearchOn.setValue(privateSearch)
        personalisedSearchEnabled.value = privateSearch
        repositories.routers.personalisedSearchRouter.analytics.track(
            AnalyticEvent.PersonalisedSearchChangedEvent(personalisedSearch)
        )
    }
}
