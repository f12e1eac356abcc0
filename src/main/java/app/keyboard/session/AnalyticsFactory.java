package app.keyboard.session;

import android.os.Handler;

import app.analytics2.AnalyticsTracker;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Builds the app's {@link app.analytics2.Analytics}: an {@link AnalyticsEventSink} that starts with
 * the tracker from trackerProvider and posts its deferred events on the handler from
 * handlerProvider. The graph also passes the context, app info, events store and defaults
 * providers; the sink needs none of them. Only index 0 is built.
 */
public final class AnalyticsFactory implements dagger.internal.Factory {
    public final Provider trackerProvider;
    public final Provider handlerProvider;
    public final int index;

    public AnalyticsFactory(Provider contextProvider, Provider appInfoProvider, Provider eventsStoreProvider,
                            Provider defaultsProvider, Provider trackerProvider, Provider handlerProvider, int index) {
        this.trackerProvider = trackerProvider;
        this.handlerProvider = handlerProvider;
        this.index = index;
    }

    @Override
    public final Object get() {
        if (index != 0) {
            throw new AssertionError(index);
        }
        AnalyticsTracker tracker = (AnalyticsTracker) trackerProvider.get();
        return new AnalyticsEventSink(Collections.singletonList(tracker), (Handler) handlerProvider.get());
    }
}
