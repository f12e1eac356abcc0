package tracking;

import app.analytics2.Analytics;

import activation.ui.e_2;

/**
 * Holds one Analytics instance, checked at construction and never replaced.
 */
public final class AnalyticsHolder {
    public final Analytics analytics;

    public AnalyticsHolder(Analytics analytics) {
        e_2.t(analytics, "analytics");
        this.analytics = analytics;
    }
}
