/*
 * Wraps one Analytics instance and rejects null at construction through Kotlin's parameter check.
 */
package tracking;

import app.analytics2.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsHolder {
    public final Analytics analytics;

    public AnalyticsHolder(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }
}
