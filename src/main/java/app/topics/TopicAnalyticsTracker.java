package app.topics;

import android.content.Context;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import storage.LocalStorage;

/**
 * The topic session's analytics: every event goes to the app's analytics as it is.
 */
public final class TopicAnalyticsTracker implements TopicAnalytics {
    private final Analytics analytics;
    /** The same analytics and the AI text preferences, as the tooltip's view model reads them. */
    public final Analytics sink;
    public final LocalStorage settingsStore;

    public TopicAnalyticsTracker(Analytics analytics, LocalStorage localStorage, Context context) {
        this.analytics = analytics;
        this.sink = analytics;
        this.settingsStore = localStorage;
    }

    @Override
    public void track(AnalyticsEvent event, boolean immediate) {
        analytics.track(event, immediate);
    }

    @Override
    public void setUserProperty(String name, String value) {
        analytics.setUserProperty(name, value);
    }
}
