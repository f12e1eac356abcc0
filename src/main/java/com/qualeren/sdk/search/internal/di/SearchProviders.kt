/*
 * Wires the search widget's objects together as javax.inject providers. Each function returns a
 * Provider whose get() builds a new object. It first calls get() on the providers it was handed
 * and casts each result to the type the constructor needs. A mismatched binding therefore throws a
 * ClassCastException only when get() runs, not when the providers are wired. The chain ends at
 * stateHolder, which pulls the view model and the state factory, and each of those pulls its own
 * inputs.
 */
package com.qualeren.sdk.search.internal.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import ads.admob.AdLoaderManager
import app.keyboard2.OnboardingPreferences
import app.network2.NetworkMonitor
import app.sheet.UpgradeStateProvider
import com.bumptech.glide.c_2
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.adverts.AboveKeyboardAdvert
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import com.qualeren.sdk.search.internal.SearchStateHolder
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker
import com.qualeren.sdk.search.internal.impressions.SearchImpressions
import com.qualeren.sdk.search.internal.recents.RecentsContract
import com.qualeren.sdk.search.internal.state.SearchStateFactory
import com.qualeren.sdk.search.internal.viewholder.ViewHolderHelper
import com.qualeren.sdk.search.internal.vm.SearchDependencies
import com.qualeren.sdk.search.internal.vm.SearchViewModel
import com.qualeren.sdk.ump.ConsentStatusProvider
import core.CoreComponent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/** The providers that SearchComponent wires together, one function per kind of object. */
internal object SearchProviders {
    /**
     * Nothing is built until get() runs, and the impressions provider must yield a
     * SearchImpressions.
     */
    @JvmStatic
    fun impressionTracker(impressions: Provider<*>): Provider<ImpressionTracker> =
        Provider { ImpressionTracker(impressions.get() as SearchImpressions) }

    /** The address bar's submit presses (the text submitted), from the framework's emitter. */
    @JvmStatic
    fun submitPressed(): Provider<Flow<String>> = Provider { c_2.c.submitPressedEmitter.get().asFlow() }

    /**
     * The five inputs are untyped providers. submitPressed must yield a Flow, as submitPressed()
     * does. SearchDependencies is created fresh on every get() rather than passed in.
     */
    @JvmStatic
    fun viewModel(
        recents: Provider<*>,
        submitPressed: Provider<*>,
        dispatcher: Provider<*>,
        preferences: Provider<*>,
        config: Provider<*>,
    ): Provider<SearchViewModel> = Provider {
        // The casts follow the order of SearchViewModel's constructor parameters, so the providers
        // must be passed in that same order.
        SearchViewModel(
            recents.get() as RecentsContract,
            submitPressed.get() as Flow<*>,
            dispatcher.get() as CoroutineDispatcher,
            preferences.get() as ClientPreferences,
            config.get() as ConfigRepository,
            SearchDependencies(),
        )
    }

    /** Loads the result and quick-link thumbnails at the size the SDK's layouts give them. */
    @JvmStatic
    fun viewHolderHelper(context: Provider<*>): Provider<ViewHolderHelper> =
        Provider { ViewHolderHelper(context.get() as Context) }

    /** The settings the app started the SDK with. */
    @JvmStatic
    fun sdkConfig(): Provider<MochaSdkConfig> = Provider { MochaSdk.sdk.config }

    /**
     * core.context is read on each get(), not when the provider is made.
     */
    @JvmStatic
    fun context(core: CoreComponent): Provider<Context> = Provider { core.context }

    /** Follows the device's connection, so that the widget reloads when it comes back. */
    @JvmStatic
    fun networkMonitor(core: CoreComponent): Provider<NetworkMonitor> =
        Provider { NetworkMonitor(core.context, Handler(Looper.getMainLooper())) }

    /**
     * The context provider must yield a Context, as the one from context(core) does.
     */
    @JvmStatic
    fun onboardingPreferences(context: Provider<*>): Provider<OnboardingPreferences> =
        Provider { OnboardingPreferences(context.get() as Context) }

    /**
     * The seven inputs are cast in the order SearchStateFactory takes them. The network provider
     * must yield an app.network2.ConfigRepository, not the NetworkMonitor that networkMonitor
     * builds.
     */
    @JvmStatic
    fun stateFactory(
        quickLinks: Provider<*>,
        sdkConfig: Provider<*>,
        aboveKeyboardAdvert: Provider<*>,
        network: Provider<*>,
        consent: Provider<*>,
        upgrade: Provider<*>,
        onboarding: Provider<*>,
    ): Provider<SearchStateFactory> = Provider {
        SearchStateFactory(
            quickLinks.get() as QuickLinksRepository,
            sdkConfig.get() as MochaSdkConfig,
            aboveKeyboardAdvert.get() as AboveKeyboardAdvert,
            network.get() as app.network2.ConfigRepository,
            consent.get() as ConsentStatusProvider,
            upgrade.get() as UpgradeStateProvider,
            onboarding.get() as OnboardingPreferences,
        )
    }

    /**
     * The network input here is also cast to app.network2.ConfigRepository, and admobAdDataSource
     * must yield an AdLoaderManager.
     */
    @JvmStatic
    fun stateHolder(
        viewModel: Provider<*>,
        stateFactory: Provider<*>,
        admobAdDataSource: Provider<*>,
        network: Provider<*>,
    ): Provider<SearchStateHolder> = Provider {
        // Each get() builds a new holder. It shares its view model and factory with other holders
        // only if the providers passed in return cached instances.
        SearchStateHolder(
            viewModel.get() as SearchViewModel,
            stateFactory.get() as SearchStateFactory,
            admobAdDataSource.get() as AdLoaderManager,
            network.get() as app.network2.ConfigRepository,
        )
    }
}
