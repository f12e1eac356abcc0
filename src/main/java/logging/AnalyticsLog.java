package logging;

import app.links.TaggedLogger;

/**
 * The logger for keyboard analytics.
 */
public abstract class AnalyticsLog {
    public static final TaggedLogger logger = new TaggedLogger("Analytics");
}
