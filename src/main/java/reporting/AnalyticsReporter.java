package reporting;

import app.analytics2.Analytics;

/** The app's analytics, as the AI text feature's repository takes it (app.wiring2.ServiceFactory id 6). */
public final class AnalyticsReporter {
    public final Analytics analytics;

    public AnalyticsReporter(Analytics analytics) {
        this.analytics = analytics;
    }
}
