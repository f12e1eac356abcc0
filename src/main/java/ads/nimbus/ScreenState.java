/*
 * Holds the state of one screen: three text fields that start empty, the analytics holder, a
 * coroutine scope on the given dispatcher, and an event stream that eventFlow exposes read-only.
 */
package ads.nimbus;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import kotlinx.coroutines.SupervisorKt;

public final class ScreenState {
    public final AnalyticsHolder analyticsHolder;
    public final SharedFlow<Object> eventFlow;
    public String label = "";
    public String hint = "";
    public String detail = "";
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * No replay, no extra buffer and SUSPEND mean an emit waits until every current subscriber has
     * taken the event, and an event sent while nobody subscribes is lost.
     */
    public final MutableSharedFlow<Object> eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public ScreenState(AnalyticsHolder analyticsHolder, CoroutineDispatcher dispatcher) {
        this.analyticsHolder = analyticsHolder;
        // SupervisorJob keeps one failing child coroutine from cancelling the others in this
        // scope.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.eventChannel);
    }
}
