package com.qualeren.sdk.search.internal;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.search.internal.recents.DefaultRecentSearchRepository;
import com.qualeren.sdk.search.internal.state.SearchStateFactory;
import com.qualeren.sdk.search.internal.state.SearchWidgetState;
import com.qualeren.sdk.search.internal.vm.RecentsForwardingJob;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;

import kotlinx.coroutines.MainCoroutineDispatcher;
import coroutine.support.s1_2;

import jp.d1_2;
import jp.q1_2;
import jp.v_2;

import q5.i_2;

public final class SearchStateHolder {
    public final SearchViewModel viewModel;
    public final SearchStateFactory stateMapper;
    public final qh.c_2 admobAdDataSource;
    public final vj.d_2 networkObserver;
    public final q1_2 admobFailed;
    public final q1_2 nimbusFailed;
    public final q1_2 onlineTrigger;
    public final jp.f_2 uiState;
    public final lp.e_2 scope;
    public final q1_2 searchState;

    public SearchStateHolder(SearchViewModel viewModel, SearchStateFactory stateMapper, qh.c_2 admobAdDataSource, vj.d_2 networkObserver) {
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
        this.admobFailed = d1_2.b(Boolean.FALSE);
        this.nimbusFailed = d1_2.b(Boolean.FALSE);
        this.onlineTrigger = d1_2.b(new bm.t_2(0L));
        // The cast needs recentSearchStorage to be a DefaultRecentSearchRepository. Any other
        // implementation throws ClassCastException here.
        jp.f_2 recentUpdates = qq.b_2.M(((DefaultRecentSearchRepository) viewModel.recentSearchStorage).updates);
        // The sources follow SearchRawData's field order, with personalisedSearchEnabled in the
        // privateSearchOn slot. Keep the two in step when adding or moving a source.
        this.uiState = qq.b_2.M(new i_2(new jp.f_2[]{viewModel.quickLinksFlow, viewModel.searchFlow, new v_2(new RecentsForwardingJob(viewModel, null), recentUpdates), this.admobFailed, this.nimbusFailed, viewModel.personalisedSearchEnabled, this.onlineTrigger}, 1));
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(job));
        this.searchState = d1_2.b(new SearchWidgetState());
    }
}
