/*
 * One Dagger Factory class serves many bindings, and the providerId given to the constructor picks
 * the branch get() takes. Many branches read the static app component
 * SwitchStyler.privateInstance, cast it to DaggerAppComponent, and throw
 * UninitializedPropertyAccessException while it is unset, so the component must be assigned before
 * those bindings are resolved. Other branches build a new object on each call or return a shared
 * instance. Coroutine dispatchers come from getMochaView, which picks a lazily created service
 * locator by the same providerId.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;

import ads2.AdState;
import ads2.ListenerSet;
import app.activation.ActivationLauncher;
import app.analytics2.Analytics;
import app.analytics2.LogAnalyticsTracker;
import app.di2.ComponentHolder;
import app.di2.DaggerAppComponent;
import app.di2.DispatcherPair;
import app.di2.WorkManagerProvider;
import app.home.HomeViewModel;
import app.di2.AppComponent;
import app.keyboard.SwitchStyler;
import app.keyboard.expanded.ExpandedButtonItem;
import expand.ExpandedButtonScreenState;
import app.keyboard.session.CryptoService;
import app.keyboard.session.EventFactory;
import app.keyboard.session.KeyboardSession;
import app.keyboard.session.SessionTracker;
import app.links.AccountStore;
import app.model.ItemList;
import app.theme.ThemeProvider;

import com.calsara.keyboard.features.mainApp.themes.themes.ThemesObserver;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.MochaSdkConfig;


import di.providers.LazyModules;

import kotlinx.coroutines.CoroutineDispatcher;

import logging.LoggingInterceptor;

import mocha.MochaSettings;

import org.joda.time.DateTime;

public final class ProviderFactory implements dagger.internal.Factory {
    /**
     * Chooses the binding; ids 0 to 28 have their own case, and any other id falls through to
     * getMochaView's default locator.
     */
    public final int providerId;

    public ProviderFactory(int providerId) {
        this.providerId = providerId;
    }

    /**
     * Reads analytics from the app component on every call, so the result is whatever
     * provideKeyboardAnalytics returns at that time; a null result throws NullPointerException
     * from Dagger's precondition check.
     */
    public static Analytics getAnalytics() {
        AppComponent appComponent = SwitchStyler.privateInstance;
        if (appComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
            throw null;
        }
        Analytics provideKeyboardAnalytics = ((DaggerAppComponent) appComponent).provideKeyboardAnalytics();
        dagger.internal.Preconditions.checkNotNullFromProvides(provideKeyboardAnalytics);
        return provideKeyboardAnalytics;
    }

    /**
     * Each call makes a new Handler bound to the main thread's Looper, so work posted to it runs
     * on the UI thread.
     */
    public static Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Casts the app component (SwitchStyler.privateInstance) to DaggerAppComponent, so a value of
     * another type throws ClassCastException.
     */
    public static ThemeProvider getDiComponent() {
        AppComponent appComponent = SwitchStyler.privateInstance;
        if (appComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
            throw null;
        }
        ThemeProvider themeProvider = ((DaggerAppComponent) appComponent).provideDiHelper();
        // This lookup uses the component-side null check, which also throws NullPointerException
        // on a null result.
        dagger.internal.Preconditions.checkNotNullFromComponent(themeProvider);
        return themeProvider;
    }

    public static DispatcherPair getNhComponent() {
        // Reads ComponentHolder.component rather than SwitchStyler.privateInstance, so this
        // binding depends on that separate holder being set.
        DaggerAppComponent daggerAppComponent = ComponentHolder.component;
        if (daggerAppComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        // The keyProvider's value is cast to DispatcherPair and must be non-null.
        DispatcherPair dispatcherPair = (DispatcherPair) daggerAppComponent.keyProvider.get();
        dagger.internal.Preconditions.checkNotNullFromProvides(dispatcherPair);
        return dispatcherPair;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        int i3 = this.providerId;
        switch (i3) {
            case 0:
                return getAnalytics();
            case 1:
                // Requires the app component even though the returned DateTime, the current time
                // in the default zone, does not use it; each get yields a new instance.
                if (SwitchStyler.privateInstance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
                    throw null;
                }
                return new DateTime();
            case 2:
                return getDiComponent();
            case 3: {
                if (SwitchStyler.privateInstance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
                    throw null;
                }
                // Builds a new interceptor with level 1 on each get, and only after the component
                // check passes.
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                loggingInterceptor.level = 1;
                return loggingInterceptor;
            }
            case 4: {
                Handler handler;
                // With providerId 4 the inner switch takes its case 4 arm, building a main-looper
                // Handler directly.
                switch (i3) {
                    case 4:
                        handler = new Handler(Looper.getMainLooper());
                        break;
                    default:
                        handler = createMainHandler();
                        break;
                }
                return handler;
            }
            case 5: {
                AppComponent appComponent = SwitchStyler.privateInstance;
                if (appComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
                    throw null;
                }
                // Returns the config field stored on the component, the same object each time
                // while the component is unchanged.
                MochaSdkConfig mochaSdkConfig = ((DaggerAppComponent) appComponent).config;
                dagger.internal.Preconditions.checkNotNullFromProvides(mochaSdkConfig);
                return mochaSdkConfig;
            }
            case 6: {
                AppComponent appComponent = SwitchStyler.privateInstance;
                if (appComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
                    throw null;
                }
                // Pulls settings from the component's provider and rejects null; case 7 reads the
                // same provider without that check.
                MochaSettings mochaSettings = (MochaSettings) ((DaggerAppComponent) appComponent).mochaSettingsProvider.get();
                dagger.internal.Preconditions.checkNotNullFromProvides(mochaSettings);
                return mochaSettings;
            }
            case 7: {
                AppComponent appComponent = SwitchStyler.privateInstance;
                if (appComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
                    throw null;
                }
                DaggerAppComponent daggerAppComponent = (DaggerAppComponent) appComponent;
                // Builds a new AccountStore on each get around the settings the provider returns
                // at that moment.
                return new AccountStore((MochaSettings) daggerAppComponent.mochaSettingsProvider.get());
            }
            case 8:
                // A new kind-0 scheduler provider on each get.
                return new SchedulerProvider(0);
            case 9: {
                DispatcherPair dispatcherPair;
                switch (i3) {
                    case 9:
                        // With providerId 9 the inner switch reaches getNhComponent, so this
                        // binding needs ComponentHolder.component to be set.
                        dispatcherPair = getNhComponent();
                        break;
                    default:
                        dispatcherPair = new DispatcherPair();
                        break;
                }
                return dispatcherPair;
            }
            case 10:
                // Dispatcher from the locator in LazyProviders.sharedLazy, as read by getMochaView
                // for id 10.
                return getMochaView();
            case 11:
                return new HomeViewModel();
            case 12:
                return new ItemList();
            case 13:
                return new ThemesObserver();
            case 14:
                return new LogAnalyticsTracker();
            case 15:
                return new CryptoService();
            case 16:
                return new KeyboardSession();
            case 17:
                return new ExpandedButtonItem();
            case 18:
                return new ExpandedButtonScreenState();
            case 19: {
                Handler handler;
                // With providerId 19 the inner switch takes its default arm, so the Handler comes
                // from createMainHandler; either way the result is a new main-looper Handler.
                switch (i3) {
                    case 4:
                        handler = new Handler(Looper.getMainLooper());
                        break;
                    default:
                        handler = createMainHandler();
                        break;
                }
                return handler;
            }
            case 20:
                // Returns the shared ActivationLauncher singleton rather than a new object.
                return ActivationLauncher.INSTANCE;
            case 21: {
                DispatcherPair dispatcherPair;
                // With providerId 21 the inner switch takes its default arm, returning a newly
                // constructed DispatcherPair instead of the component's one that id 9 returns.
                switch (i3) {
                    case 9:
                        dispatcherPair = getNhComponent();
                        break;
                    default:
                        dispatcherPair = new DispatcherPair();
                        break;
                }
                return dispatcherPair;
            }
            case 22:
                return getMochaView();
            case 23:
                return getMochaView();
            case 24:
                return new EventFactory();
            case 25: {
                // Fetched from the SDK singleton on each get; a null listener throws
                // NullPointerException.
                MochaSdk mochaSdk = MochaSdk.INSTANCE;
                com.qualeren.sdk.search.SearchListener mochaSearchWidgetImpressions = mochaSdk.getMochaSearchWidgetImpressions();
                dagger.internal.Preconditions.checkNotNullFromProvides(mochaSearchWidgetImpressions);
                return mochaSearchWidgetImpressions;
            }
            case 26:
                return new SessionTracker();
            case 27:
                return new AdState();
            case 28:
                return new ListenerSet();
            // Ids above 28 or below 0 land here, and getMochaView then takes its default branch,
            // the locator from LazyModules.sharedScope.
            default:
                return getMochaView();
        }
    }

    /**
     * Maps providerId to a service locator and one of its lazy properties, casting the value to
     * CoroutineDispatcher. The first getValue on each Lazy runs its initializer, and later calls
     * reuse the stored value.
     */
    public final CoroutineDispatcher getMochaView() {
        switch (this.providerId) {
            case 10: {
                // Id 10 uses the locator from LazyProviders.sharedLazy and its vibesRepositoryLazy
                // property.
                CoroutineDispatcher value = (CoroutineDispatcher) ((com.qualeren.sdk.di.ServiceLocator) LazyProviders.sharedLazy.getValue()).vibesRepositoryLazy.getValue();
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            }
            // Ids 22 and 23 share the locator in WorkManagerProvider.workManager but read
            // different properties, vibesRepositoryLazy for 22 and userRepositoryLazy for 23.
            case 22: {
                CoroutineDispatcher value = (CoroutineDispatcher) ((com.qualeren.sdk.di.ServiceLocator) WorkManagerProvider.workManager.getValue()).vibesRepositoryLazy.getValue();
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            }
            case 23: {
                CoroutineDispatcher value = (CoroutineDispatcher) ((com.qualeren.sdk.di.ServiceLocator) WorkManagerProvider.workManager.getValue()).userRepositoryLazy.getValue();
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            }
            default: {
                // Every id other than 10, 22 and 23 uses the locator from LazyModules.sharedScope.
                CoroutineDispatcher value = (CoroutineDispatcher) ((com.qualeren.sdk.di.ServiceLocator) LazyModules.sharedScope.getValue()).vibesRepositoryLazy.getValue();
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            }
        }
    }
}
