/*
 * Answers Search queries by merging local results with online suggestions, and delivers them
 * asynchronously. Callers emit SearchEvent values into searchChannel. A flow started in the
 * constructor collects them through debounceLatest, runs search on the IO dispatcher and hands
 * each result to event.deliver on the main scope. search falls back to the local engine alone when
 * the client config has no suggestions URL.
 */
package com.qualeren.sdk.internal.repository.search

import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.c_2
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.internal.debounceLatest
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import com.qualeren.sdk.internal.framework.ime.ImeContext
import com.qualeren.sdk.gifs.di.GifsServiceProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.links.AppLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

/**
 * lifecycleOwner is the MutableLiveData that SearchObserverCoroutine copies into every SearchEvent
 * it emits.
 */
internal class SearchRepository(internal val lifecycleOwner: MutableLiveData<SearchResults>) {

    /**
     * Created with no replay and no buffer, so emit suspends until the collector started in init
     * takes the event, and events emitted before collection starts are not kept.
     */
    internal val searchChannel = MutableSharedFlow<SearchEvent>()

    private val inputMethodManager: ImeContext
    private val clientConfigLoader: ConfigRepository
    private val ioDispatcher: CoroutineDispatcher
    private val mainCoroutineScope: CoroutineScope
    private val searchLocal: SearchEngine
    private val searchOnline: SuggestionRepository

    /**
     * The catch operator logs an exception thrown by search or by deliver, and collection then
     * ends, so later events go uncollected. exceptionHandler is a getter with no backing field, so
     * it can be read here even though it is declared below.
     */
    init {
        val framework = c_2.c
        inputMethodManager = framework.imeContextProvider.get()
        clientConfigLoader = framework.configRepositoryProvider.get()
        framework.mlSyncProvider.get()
        ioDispatcher = Dispatchers.IO
        mainCoroutineScope = MainScope()
        // The local engine reads both the stopwords and the framework database through the nested
        // adapters.
        searchLocal = SearchEngine(SearchQueryAdapter(SearchTermsAdapter(framework.stopwordsProvider.get(), framework.database)))
        // The suggestions client: the search API that GifsServiceProvider builds (type 1) with the SDK's user agent.
        val api = GifsServiceProvider(framework.module, { framework.json }, { framework.installIdProvider.get() }, 1).get() as SuggestionApi
        searchOnline = SuggestionRepository(clientConfigLoader, api, SuggestionsParser())

        // Searches are handled on the IO dispatcher and collected in the main scope.
        searchChannel
            .debounceLatest(25L)
            .map { event -> event to search(event.search) }
            .flowOn(ioDispatcher)
            .onEach { (event, results) -> event.deliver(results) }
            .catch { error -> AppLog.logger.error(error.toString(), error) }
            .launchIn(CoroutineScope(mainCoroutineScope.coroutineContext + exceptionHandler))
    }

    suspend fun search(query: Search): SearchResults {
        // Without a suggestions URL the local result is returned as-is, including any brandResults
        // it carries.
        if (clientConfigLoader.requireClientConfig().suggestionsUrl == null) return searchLocal.search(query)

        // The online call comes first, so local results wait for the network request or its
        // failure; SuggestionRepository turns a failure into an empty list.
        val onlineResult = searchOnline.search(query)
        val localResult = searchLocal.search(query)

        // Only Brand entries survive from the local results; any other local result types are
        // dropped.
        val brands = localResult.results.filterIsInstance<Brand>()

        // For example, local [Brand A, X] and online [cat, catnip] give [Brand A, cat, catnip];
        // the flags and terms come from the local search.
        return SearchResults(
            search = query,
            results = brands + onlineResult.results,
            brandResults = null,
            searchIgnored = localResult.searchIgnored,
            searchCensored = localResult.searchCensored,
            searchTerms = localResult.searchTerms
        )
    }

    /** Logs a failure of the search flow's collector. */
    private val exceptionHandler
        get() = CoroutineExceptionHandler { _, error -> AppLog.logger.error(error.toString(), error) }
}
