package app.keyboard.session;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsTracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one implementation of {@link Analytics}: hands every event and user property to each
 * registered {@link AnalyticsTracker} (the log tracker from the start, others such as Datadog
 * once they register). A tracker that throws is told through its onError and does not stop
 * the others.
 */
public final class AnalyticsEventSink implements Analytics {
    public final List<AnalyticsTracker> trackers = new CopyOnWriteArrayList<>();
    /**
     * Events that are not immediate are posted here. Null delivers every event at once.
     */
    public final Handler handler;

    public AnalyticsEventSink(List<? extends AnalyticsTracker> trackers, Handler handler) {
        Intrinsics.checkNotNullParameter(trackers, "trackers");
        this.trackers.addAll(trackers);
        this.handler = handler;
    }

    public final void registerCallbacks$shared_release(AnalyticsTracker tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        if (!trackers.contains(tracker)) {
            trackers.add(tracker);
        }
    }

    @Override
    public final void track(AnalyticsEvent event, boolean immediate) {
        Intrinsics.checkNotNullParameter(event, "event");
        Handler h = this.handler;
        if (immediate || h == null || h.getLooper() == Looper.myLooper()) {
            deliver(event);
        } else {
            h.post(() -> deliver(event));
        }
    }

    @Override
    public final void setUserProperty(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        for (AnalyticsTracker tracker : trackers) {
            try {
                tracker.onUserProperty(name, value);
            } catch (RuntimeException e) {
                tracker.onError(e);
            }
        }
    }

    private void deliver(AnalyticsEvent event) {
        for (AnalyticsTracker tracker : trackers) {
            try {
                tracker.onEvent(event);
            } catch (RuntimeException e) {
                tracker.onError(e);
            }
        }
    }
}
