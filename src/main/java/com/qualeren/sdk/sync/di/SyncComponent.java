/*
 * Wires the sync dependency graph by hand inside one constructor. Caller-supplied objects are
 * wrapped in InstanceFactory, and derived objects get providers, most of them wrapped in
 * DoubleCheck. Several providers feed others, so each one is assigned before anything that takes
 * it as an input. Because the fields are final, reading one before its assignment fails to
 * compile, so reordering mistakes show up at build time. Some inputs, such as moshi, subject and
 * eventDispatcher, are only stored on fields for later reads.
 */
package com.qualeren.sdk.sync.di;

import dispatch.EventDispatcher;

import app.newsfeed.ServiceProvider;

import app.injection2.DoubleCheck;
import app.injection2.InstanceFactory;
import app.injection2.Provider2;

import json.Moshi;

import app.shape.EventUtils;

import app.home.HomePresenterFactory;

import app.keyboard2.ServiceFactory;

import app.di2.SwitchFactory;

import android.content.Context;

import androidx.lifecycle.r0_2;

import com.qualeren.sdk.events.internal.data.EventsDaoBundle;
import com.qualeren.sdk.events.internal.data.EventsDependencyFactory;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ChangeSubject;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.sync.SyncFactories;

import io.reactivex.subjects.PublishSubject;

public final class SyncComponent implements SyncComponentHolder {

  public final Moshi moshi;
  public final InstanceFactory preferencesFactory;
  public final InstanceFactory databaseHolderFactory;
  public final InstanceFactory localeDetectorFactory;
  public final InstanceFactory contextFactory;
  public final InstanceFactory baseUrlsFactory;
  public final InstanceFactory moshiFactory;
  public final InstanceFactory userAgentFactory;
  public final InstanceFactory workManagerProviderFactory;
  public final InstanceFactory configRepositoryFactory;
  public final InstanceFactory campaignSyncFactory;
  public final Provider2 syncAdapterProvider;
  public final Provider2 syncDataApiProvider;
  public final Provider2 syncDiffApiProvider;
  public final Provider2 syncStateProvider;
  public final Provider2 serviceProvider;
  public final Provider2 themeItemProvider;
  public final Provider2 linkProvider;
  public final Provider2 newsfeedProvider;
  public final Provider2 recentsRequestProvider;
  public final Provider2 emojiStatsProvider;
  public final PublishSubject subject;
  public final DatabaseHolder databaseHolder;
  public final ConfigRepository configRepository;
  public final EventDispatcher eventDispatcher;
  public final ClientPreferences preferences;
  public final ChangeSubject changeSubject;

  public SyncComponent(
      EventUtils apiFactories,
      Context context,
      Moshi moshi,
      DatabaseHolder databaseHolder,
      ConfigRepository configRepository,
      LocaleDetector localeDetector,
      ClientPreferences preferences,
      BaseUrls baseUrls,
      WorkManagerProvider workManagerProvider,
      ChangeSubject changeSubject,
      String userAgent,
      PublishSubject subject,
      EventDispatcher eventDispatcher,
      r0_2 processLifecycleOwner) {
    this.moshi = moshi;
    this.subject = subject;
    this.databaseHolder = databaseHolder;
    this.configRepository = configRepository;
    this.eventDispatcher = eventDispatcher;
    this.preferences = preferences;
    this.changeSubject = changeSubject;
    // InstanceFactory.of wraps an object that already exists, so the same preferences, database
    // holder and locale detector reach every provider that takes these factories.
    preferencesFactory = InstanceFactory.of(preferences);
    databaseHolderFactory = InstanceFactory.of(databaseHolder);
    localeDetectorFactory = InstanceFactory.of(localeDetector);
    // The sync adapter provider is built first because serviceProvider, linkProvider and
    // recentsRequestProvider all take it as an input.
    syncAdapterProvider = DoubleCheck.doubleCheck(SyncFactories.syncAdapterFactory);
    workManagerProviderFactory = InstanceFactory.of(workManagerProvider);
    configRepositoryFactory = InstanceFactory.of(configRepository);
    // The service provider combines the sync adapter, the WorkManager provider and a
    // ServiceFactory over preferences and config. It must exist before linkProvider and
    // recentsRequestProvider, which both receive it.
    serviceProvider = DoubleCheck.doubleCheck(
        new ServiceProvider(
            syncAdapterProvider,
            workManagerProviderFactory,
            new ServiceFactory(
                preferencesFactory,
                configRepositoryFactory,
                28),
            17));
    themeItemProvider = DoubleCheck.doubleCheck(
        new EventsDependencyFactory(
            databaseHolderFactory,
            13));
    // The context factory is created here, just before linkProvider needs it, and is reused later
    // in the campaign sync bundle.
    contextFactory = InstanceFactory.of(context);
    linkProvider = DoubleCheck.doubleCheck(
        new ServiceProvider(
            contextFactory,
            syncAdapterProvider,
            serviceProvider,
            15));
    // The lifecycle owner is wrapped only in a local variable, so newsfeedProvider is the sole
    // consumer of it.
    InstanceFactory processLifecycleOwnerFactory = InstanceFactory.of(
        processLifecycleOwner);
    newsfeedProvider = DoubleCheck.doubleCheck(
        new ServiceProvider(preferencesFactory, databaseHolderFactory,
            processLifecycleOwnerFactory,
            16));
    // This provider takes eight inputs, among them every provider built above, so it has to come
    // after all of them.
    recentsRequestProvider = DoubleCheck.doubleCheck(
        new HomePresenterFactory(
            preferencesFactory,
            databaseHolderFactory,
            localeDetectorFactory,
            syncAdapterProvider,
            serviceProvider,
            themeItemProvider,
            linkProvider,
            newsfeedProvider,
            1));
    emojiStatsProvider = DoubleCheck.doubleCheck(
        new SwitchFactory(
            apiFactories,
            4));
    baseUrlsFactory = InstanceFactory.of(baseUrls);
    moshiFactory = InstanceFactory.of(moshi);
    userAgentFactory = InstanceFactory.of(userAgent);
    // The ids choose a branch in SyncApiProvider's switch: 1 gives the diff API and 0 gives the
    // data API. Swapping them puts the wrong interface behind each provider, which
    // CampaignSyncFactory's casts would reject with a ClassCastException.
    syncDiffApiProvider = DoubleCheck.doubleCheck(
        new SyncApiProvider(
            apiFactories, baseUrlsFactory,
            moshiFactory, userAgentFactory, 1));
    syncDataApiProvider = DoubleCheck.doubleCheck(
        new SyncApiProvider(
            apiFactories, baseUrlsFactory,
            moshiFactory, userAgentFactory, 0));
    // One CampaignSyncFactory is shared by the whole component. Its bundle receives the context,
    // preferences, data API, diff API and config providers, which CampaignSyncFactory later reads
    // back and casts to those types.
    campaignSyncFactory =         InstanceFactory.of(
            new CampaignSyncFactory(
                new EventsDaoBundle(
                    contextFactory,
                    preferencesFactory,
                    syncDataApiProvider,
                    syncDiffApiProvider,
                    configRepositoryFactory)));
    // The sync state provider takes no inputs from this component, so its position at the end is
    // not constrained by any dependency.
    syncStateProvider = DoubleCheck.doubleCheck(SyncFactories.syncStateFactory);
  }
}
