package app.analytics2;

/**
 * The app's analytics sink. Callers know the one way to record an event under several names
 * (track, logEvent, collect, send, sendEvent, trackEvent, log, emit); all of them record the event
 * through {@link #track}.
 */
public interface Analytics {
    /**
     * Records the event. With immediate true it reaches the trackers before this call returns;
     * otherwise it may be delivered a little later, on the main thread.
     */
    void track(AnalyticsEvent event, boolean immediate);

    void setUserProperty(String name, String value);

    default void logEvent(AnalyticsEvent event, boolean immediate) {
        track(event, immediate);
    }

    default void collect(AnalyticsEvent event, boolean immediate) {
        track(event, immediate);
    }

    default void send(AnalyticsEvent event, boolean immediate) {
        track(event, immediate);
    }

    default void sendEvent(AnalyticsEvent event, boolean immediate) {
        track(event, immediate);
    }

    default void trackEvent(AnalyticsEvent event, boolean immediate) {
        track(event, immediate);
    }

    default void log(AnalyticsEvent event, boolean immediate) {
        track(event, immediate);
    }

    default void emit(AnalyticsEvent event, boolean immediate) {
        track(event, immediate);
    }
}
