package app.quicklinks;

import kotlin.jvm.internal.Intrinsics;
import app.analytics2.Analytics;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineScope;

public final class QuickLinksViewModel {
    public final Analytics analytics;
    public final QuickLinksSource source;
    public final CoroutineScope scope;
    public List items = CollectionsKt.emptyList();
    /**
     * Seeded with the empty items list at construction. Later reassigning items does not update
     * state.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(this.items);

    public QuickLinksViewModel(CoroutineDispatcher ioDispatcher, QuickLinksSource quickLinksSource, Analytics analytics) {
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.source = quickLinksSource;
        this.analytics = analytics;
        // IO dispatcher with a supervisor job. QuickLinksView.unbind cancels this scope.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(SupervisorKt.SupervisorJob(null)));
    }
}
