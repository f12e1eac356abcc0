package ads.nimbus;

import coroutine.support.DispatcherProvider;

import kotlin.jvm.internal.Intrinsics;

import jp.c1_2;
import jp.d1_2;
import jp.x0_2;

import kotlinx.coroutines.SupervisorKt;

public final class ScreenState {
    public final AnalyticsHolder analyticsHolder;
    public final x0_2 eventFlow;
    /**
     * The text fields start as empty strings, never null.
     */
    public String label = "";
    public String hint = "";
    public String detail = "";
    public final lp.e_2 scope;
    public final c1_2 eventChannel = d1_2.a(0, 0, null, 7);

    public ScreenState(AnalyticsHolder analyticsHolder, DispatcherProvider dispatcher) {
        this.analyticsHolder = analyticsHolder;
        // Each ScreenState builds its own scope from the given dispatcher.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
        // eventChannel is initialised before this constructor body runs, so the flow wraps a
        // non-null channel.
        this.eventFlow = new x0_2(this.eventChannel);
    }
}
