/*
 * Serves as the home screen's view model: it keeps the injected services, sends analytics events
 * for home-screen taps and exposes the navigator that HomeNavClickListener uses to route or open
 * links. The navigator field starts null and must be assigned from outside before getNavigator is
 * called. All three section fields start as HomeSection.THIRD_SECTION and, being final, keep that
 * value.
 */
package app.home;


import io.reactivex.disposables.CompositeDisposable;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.links.Preferences;
import app.links.TimeContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import content.HomeRepository;
import emoji.EmojiCache;
import app.analytics2.EventUtils;
import app.network2.ConfigRepository;
import app.di2.DispatcherPair;
import app.keyboard.session.AnalyticsEventSink;

public final class HomePresenter implements HomeContract {

    public final EmojiCache errorPresenter;
    public final Analytics analytics;
    public final ConfigRepository networkObserver;
    public final HomeScreenConfig homeScreenConfig;

    public final DispatcherPair syncStatusContext;
    public final Preferences schedulers;
    public final CompositeDisposable disposables;

    public final CoroutineScope scope;
    public final HomeSharedState initialSection;
    public final HomeSharedState section;
    public final HomeSharedState currentSection;

    public HomeNavigator navigator;

    public HomePresenter(EmojiCache errorPresenter, TimeContext dateFormatter, Preferences schedulers, ConfigRepository networkObserver, HomeRepository repository, DispatcherPair syncStatusContext, HomeScreenConfig homeScreenConfig, Analytics analytics) {
        // Each of the eight constructor parameters is checked, so a null throws an exception
        // naming that parameter before any field is set.
        Intrinsics.checkNotNullParameter(errorPresenter, "errorPresenter");
        Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(networkObserver, "networkObserver");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(syncStatusContext, "syncStatusContext");
        Intrinsics.checkNotNullParameter(homeScreenConfig, "homeScreenConfig");
        Intrinsics.checkNotNullParameter(analytics, "analytics");

        this.errorPresenter = errorPresenter;
        this.schedulers = schedulers;
        this.networkObserver = networkObserver;
        this.syncStatusContext = syncStatusContext;
        this.homeScreenConfig = homeScreenConfig;
        this.analytics = analytics;
        // MainScope and the CompositeDisposable are created per presenter, so each instance owns
        // its own scope and disposables.
        scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        disposables = new CompositeDisposable();
        initialSection = HomeSection.THIRD_SECTION;
        section = initialSection;
        currentSection = section;
    }

    public final HomeNavigator getNavigator() {

        HomeNavigator current = this.navigator;

        if (current != null) {
            return current;
        } else {
            // This call always throws UninitializedPropertyAccessException naming navigator; the
            // throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }

    public final void trackEvent(String name, String eventId) {

        // Builds a button-tapped event for the APP_HOME screen from the given name and eventId,
        // then hands it to the analytics object, which must be an AnalyticsEventSink or the cast
        // throws ClassCastException.
        AnalyticsEvent event = EventUtils.buildButtonTappedEventWithDefaults(AnalyticsEvent.Companion, name,
                AnalyticsScreen.APP_HOME, eventId, null, 8);
        ((AnalyticsEventSink) this.analytics).send(event, false);
    }
}
