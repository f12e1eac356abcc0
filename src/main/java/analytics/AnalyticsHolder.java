/*
 * Holds one Analytics instance, set once at construction and never replaced.
 */
package analytics;

import app.analytics2.Analytics;

public final class AnalyticsHolder
{
    public final Analytics analytics;

    public AnalyticsHolder(Analytics analytics)
    {
        this.analytics = analytics;
    }
}
