/*
 * Turns the observed owner's lifecycle events into three analytics events sent through the shared
 * sink: a launch, a return to the foreground and a move to the background. Only ON_RESUME and
 * ON_STOP are acted on, and every other event falls through to default.
 */
package app.keyboard.session;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;

public final class AppLifecycleAnalyticsObserver implements LifecycleEventObserver {

    public final Analytics logger;
    /**
     * Starts true and this class only ever clears it, so each observer sends at most one launch
     * event.
     */
    public boolean firstLaunch;

    public AppLifecycleAnalyticsObserver(Analytics logger) {
        this.logger = logger;
        firstLaunch = true;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        switch (event) {
            case ON_RESUME:
                // The first resume is reported as a launch, later ones as returns to the foreground.
                if (firstLaunch) {
                    firstLaunch = false;
                    ((AnalyticsEventSink) logger).send(new AnalyticsEvent("our_app_launch", 0), false);
                } else {
                    ((AnalyticsEventSink) logger).send(new AnalyticsEvent("our_app_foreground", 0), false);
                }
                break;
            case ON_STOP:
                ((AnalyticsEventSink) logger).send(new AnalyticsEvent("our_app_background", 0), false);
                break;
            default:
                break;
        }
    }
}
