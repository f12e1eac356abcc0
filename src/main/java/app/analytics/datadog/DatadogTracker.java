package app.analytics.datadog;

import android.util.Log;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsTracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends the app's analytics to Datadog's logs: each event as an info log named after the event
 * with its params as attributes, each error as an error log. User properties go along as
 * attributes of every later log. Until the SDK has started (loggerHolder unset) nothing is sent.
 */
public final class DatadogTracker implements AnalyticsTracker {
    /** The Datadog logger; set once the SDK has started. */
    public d8.a_2 loggerHolder;
    private final Map<String, Object> userProperties = new LinkedHashMap<>();

    @Override
    public void onError(Throwable throwable) {
        log(Log.ERROR, String.valueOf(throwable.getMessage()), throwable, null);
    }

    @Override
    public void onEvent(AnalyticsEvent analyticsEvent) {
        log(Log.INFO, analyticsEvent.name, null, analyticsEvent.params);
    }

    @Override
    public void onUserProperty(String property, String value) {
        synchronized (userProperties) {
            userProperties.put(property, value);
        }
    }

    private void log(int level, String message, Throwable error, Map<String, Object> params) {
        d8.a_2 logger = loggerHolder;
        if (logger == null) {
            return;
        }
        Map<String, Object> attributes;
        synchronized (userProperties) {
            attributes = new LinkedHashMap<>(userProperties);
        }
        if (params != null) {
            attributes.putAll(params);
        }
        logger.b(level, message, error, attributes);
    }
}
