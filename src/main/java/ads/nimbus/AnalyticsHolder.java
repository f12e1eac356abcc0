package ads.nimbus;

import app.analytics2.Analytics;

import activation.ui.e_2;

public final class AnalyticsHolder {
    public final Analytics analytics;

    /**
     * The argument is passed to e_2.t before it is stored.
     */
    public AnalyticsHolder(Analytics analytics) {
        e_2.t(analytics, "analytics");
        this.analytics = analytics;
    }
}
