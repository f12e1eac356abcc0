package com.qualeren.sdk.search.internal;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.search.internal.recents.DefaultRecentSearchRepository;
import com.qualeren.sdk.search.internal.state.SearchStateFactory;
import com.qualeren.sdk.search.internal.state.SearchWidgetState;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;

import kotlinx.coroutines.MainCoroutineDispatcher;
import ads.admob.AdLoaderManager;
import app.network2.ConfigRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SearchStateHolder {
    public final SearchViewModel viewModel;
    public final SearchStateFactory stateMapper;
    public final AdLoaderManager admobAdDataSource;
    public final ConfigRepository networkObserver;
    public final MutableStateFlow admobFailed;
    public final MutableStateFlow nimbusFailed;
    public final MutableStateFlow onlineTrigger;
    public final Flow uiState;
    public final CoroutineScope scope;
    public final MutableStateFlow searchState;
    /** Whether a search is going on (a non-empty query), and whether the widget shows; both false when it detaches. */
    public final MutableStateFlow<Boolean> isSearchActive = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow<Boolean> isSearchVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public SearchStateHolder(SearchViewModel viewModel, SearchStateFactory stateMapper, AdLoaderManager admobAdDataSource, ConfigRepository networkObserver) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(stateMapper, "stateMapper");
        Intrinsics.checkNotNullParameter(admobAdDataSource, "admobAdDataSource");
        Intrinsics.checkNotNullParameter(networkObserver, "networkObserver");
        this.viewModel = viewModel;
        this.stateMapper = stateMapper;
        this.admobAdDataSource = admobAdDataSource;
        this.networkObserver = networkObserver;
        // Both failure flags start false and the trigger starts at 0, so the first combined state
        // treats both ad sources as working.
        this.admobFailed = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.nimbusFailed = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.onlineTrigger = StateFlowKt.MutableStateFlow(0L);
        // The cast needs recentSearchStorage to be a DefaultRecentSearchRepository. Any other
        // implementation throws ClassCastException here.
        // The sources follow SearchRawData's field order, with personalisedSearchEnabled in the
        // privateSearchOn slot. Keep the two in step when adding or moving a source.
        this.uiState = SearchStateFlows.rawDataFlow(viewModel, this.admobFailed, this.nimbusFailed, this.onlineTrigger);
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(job));
        this.searchState = StateFlowKt.MutableStateFlow(new SearchWidgetState());
    }

    /** The state the widget draws; observeResults keeps it up to date. */
    public final MutableStateFlow<SearchWidgetState> getState() {
        return (MutableStateFlow<SearchWidgetState>) searchState;
    }
}
