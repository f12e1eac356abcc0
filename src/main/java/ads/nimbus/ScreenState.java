package ads.nimbus;

import androidx.work.h0_2;

import coroutine.support.DispatcherProvider;

import activation.ui.e_2;

import jp.c1_2;
import jp.d1_2;
import jp.x0_2;

import mm.k_2;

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
        this.scope = e_2.e(h0_2.p0(k_2.G(), dispatcher));
        // eventChannel is initialised before this constructor body runs, so the flow wraps a
        // non-null channel.
        this.eventFlow = new x0_2(this.eventChannel);
    }
}
