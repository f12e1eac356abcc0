/*
 * An EventSink that keeps a required Analytics instance plus mutable screenName and eventName
 * strings, which stay null until assigned.
 */
package activationsuccess;

import kotlin.jvm.internal.Intrinsics;
import app.analytics2.Analytics;

public final class AnalyticsEventSink implements EventSink {
    public String screenName;
    public String eventName;
    public final Analytics analytics;

    public AnalyticsEventSink(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }
}
