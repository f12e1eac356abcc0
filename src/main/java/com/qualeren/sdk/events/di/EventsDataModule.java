/*
 * Builds the provider graph for event storage and tracking once, in the constructor, and keeps
 * each piece in a final field. Plain arguments are passed through d_2.a, and the composite
 * factories through zl.b_2.c. Order matters because later factories take earlier results as
 * inputs. The database builder feeds the database provider. That provider, the events config and
 * WorkManager then feed the tracker.
 */
package com.qualeren.sdk.events.di;

import android.content.Context;

import androidx.fragment.app.b1_2;

import com.qualeren.sdk.events.internal.data.EventsDependencyFactory;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;

import modules.ModuleFactory;

import rk.g0_2;

import app.newsfeed.ServiceProvider;

import tracking.TrackerFactory;

import app.wiring2.ServiceFactory;

import app.injection2.d_2;
import app.injection2.e_2;

public final class EventsDataModule {
    public final WorkManagerProvider workManagerProvider;
    public final g0_2 moshi;
    public final d_2 contextProvider;
    public final d_2 preferencesProvider;
    public final d_2 configLoaderProvider;
    public final e_2 databaseProvider;
    public final d_2 moshiProvider;
    public final e_2 eventsConfigProvider;
    public final e_2 trackerProvider;
    public final d_2 baseUrlsProvider;
    public final e_2 trackApiProvider;

    public EventsDataModule(b1_2 module, Context context, g0_2 moshi, BaseUrls baseUrls, ClientPreferences preferences, ClientConfigLoader configLoader, WorkManagerProvider workManagerProvider, String userAgent) {
        this.workManagerProvider = workManagerProvider;
        this.moshi = moshi;
        this.contextProvider = d_2.a(context);
        this.preferencesProvider = d_2.a(preferences);
        this.configLoaderProvider = d_2.a(configLoader);
        // ModuleFactory kind 1 takes the context provider. Its result feeds
        // EventsDependencyFactory kind 0, which builds an EventsDatabaseProvider.
        e_2 databaseBuilderProvider = zl.b_2.c(new ModuleFactory(module, this.contextProvider, 1));
        this.databaseProvider = zl.b_2.c(new EventsDependencyFactory(databaseBuilderProvider, 0));
        this.moshiProvider = d_2.a(moshi);
        // ServiceFactory kind 29 over the preferences provider becomes the third input of
        // ServiceProvider kind 11, alongside Moshi and the config loader.
        ServiceFactory userIdFactory = new ServiceFactory(this.preferencesProvider, 29);
        this.eventsConfigProvider = zl.b_2.c(new ServiceProvider(this.moshiProvider, this.configLoaderProvider, userIdFactory, 11));
        d_2 workManagerInstance = d_2.a(workManagerProvider);
        // Uses the database and events config providers created above, so those fields must be
        // assigned before this line.
        this.trackerProvider = zl.b_2.c(new TrackerFactory(this.contextProvider, this.preferencesProvider, this.configLoaderProvider, this.databaseProvider, this.eventsConfigProvider, workManagerInstance, 2));
        this.baseUrlsProvider = d_2.a(baseUrls);
        d_2 userAgentProvider = d_2.a(userAgent);
        // EventsApiModule kind 0 casts its providers as base URLs, Moshi and user agent in that
        // order, so this argument order must stay matched. The result is the TrackApi.
        this.trackApiProvider = zl.b_2.c(new EventsApiModule(module, this.baseUrlsProvider, this.moshiProvider, userAgentProvider, 0));
    }
}
