/*
 * Per-session dictation counters, filled in by the event handler and then reported and reset by
 * SpeechToTextFeature.onStop.
 */
package speech;

import app.analytics2.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class SessionAnalytics implements SpeechAnalytics {
    /**
     * Long.MIN_VALUE means no session has started, so a stop that comes before the ready event
     * sends nothing.
     */
    public long startTimeMillis = Long.MIN_VALUE;
    public int charCount;

    public final Analytics analytics;

    public SessionAnalytics(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

}
