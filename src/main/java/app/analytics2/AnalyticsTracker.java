/*
 * Contract for receiving analytics errors, events and named user property values.
 */
package app.analytics2;

public interface AnalyticsTracker {
    void onError(Throwable throwable);

    void onEvent(AnalyticsEvent analyticsEvent);

    void onUserProperty(String property, String value);
}
