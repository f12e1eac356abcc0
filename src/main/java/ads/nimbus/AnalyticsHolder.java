package ads.nimbus;

import app.analytics2.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsHolder {
    public final Analytics analytics;

    /**
     * The argument is passed to e_2.t before it is stored.
     */
    public AnalyticsHolder(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    /** The analytics under the name the ad's event handler reads. */
    public final Analytics getTracker() {
        return analytics;
    }
}
