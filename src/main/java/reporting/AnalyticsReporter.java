package reporting;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.topics.TopicAnalytics;

/**
 * The app's analytics, as the AI text feature's parts take it (app.wiring2.ServiceFactory id 6,
 * EventsDependencyFactory kind 19): the chat, its repository and its topic session record their
 * events through it, and each reaches the app's analytics as it is.
 */
public final class AnalyticsReporter implements TopicAnalytics {
    public final Analytics analytics;

    public AnalyticsReporter(Analytics analytics) {
        this.analytics = analytics;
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
