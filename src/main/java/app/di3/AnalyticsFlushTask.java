/*
 * On creation, builds an ActivationState from the value 2500 and a CallbackAdapter over the
 * injected Analytics (selector 6). It then publishes that state in the static
 * ActivationLauncher.activationState, replacing whatever was there.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.h0_2;

import app.analytics2.Analytics;
import app.activation.ActivationLauncher;
import app.activation.ActivationState;
import app.datastore.CallbackAdapter;
import app.links.LifecycleObserver;

public final class AnalyticsFlushTask implements LifecycleObserver {
    public final Analytics analytics;

    public AnalyticsFlushTask(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override // app.links.LifecycleObserver
    public final void onCreate() {
        Analytics analytics = this.analytics;
        // Throws NullPointerException when the task was constructed with a null Analytics.
        Intrinsics.checkNotNullParameter(analytics, "$analytics");
        ActivationState activationState = new ActivationState(2500L, new CallbackAdapter(analytics, 6));
        h0_2.p();
        ActivationLauncher.activationState = activationState;
    }
}
