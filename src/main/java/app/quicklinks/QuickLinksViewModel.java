package app.quicklinks;

import activation.ui.Intrinsics;

import androidx.work.h0_2;

import app.analytics2.Analytics;

import collections.EmptyList;

import coroutine.support.IoDispatcher;

import flow.ChannelFactory;
import flow.MutableStateFlow;

import java.util.List;

import jobs.CoroutineDefaults;

import scopes.CoroutineScope;

public final class QuickLinksViewModel {
    public final Analytics analytics;
    public final FilterBindingComponent source;
    public final CoroutineScope scope;
    public List items = EmptyList.INSTANCE;
    /**
     * Seeded with the empty items list at construction. Later reassigning items does not update
     * state.
     */
    public final MutableStateFlow state = ChannelFactory.mutableStateFlow(this.items);

    public QuickLinksViewModel(IoDispatcher ioDispatcher, QuickLinksSource quickLinksSource, Analytics analytics) {
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.source = quickLinksSource;
        this.analytics = analytics;
        // IO dispatcher with a supervisor job. QuickLinksView.unbind cancels this scope.
        this.scope = Intrinsics.createScope(h0_2.p0(ioDispatcher, CoroutineDefaults.supervisorJob()));
    }
}
