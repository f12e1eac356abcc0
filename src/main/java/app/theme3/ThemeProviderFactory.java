/*
 * Serves one object from the app's Dagger component per factory instance, chosen by the index
 * fixed at construction. Each get call switches on that index and returns the matching binding: a
 * repository, the context, the SDK config, analytics, a helper, or a new logging interceptor.
 * Results read from the component go through Dagger's null check, which throws rather than
 * returning null.
 */
package app.theme3;

import android.content.Context;

import app.analytics2.Analytics;
import app.di2.DaggerAppComponent;
import app.di2.DispatcherPair;
import app.di3.SchedulerProviderFactory;
import app.di2.AppComponent;
import app.links.LinkOpener;
import logging.LoggingInterceptor;
import app.network2.ConfigRepository;
import app.theme.ThemeProvider;

import com.qualeren.sdk.MochaSdkConfig;

import app.injection2.Provider2;

public final class ThemeProviderFactory implements Provider2 {
    public final AppComponent component;
    public final int index;

    public ThemeProviderFactory(AppComponent appComponent, int i) {
        this.index = i;
        this.component = appComponent;
    }

    // Each index selects one binding of the component.
    @Override
    public final Object get() {
        // Indices 1 and 5 both return the ConfigRepository from syncProvider, and 3 and 7 both
        // return the component's context. Any index outside 0 to 9, including a negative one,
        // falls to the default LinkOpener.
        int i = this.index;
        AppComponent appComponent = this.component;
        switch (i) {
            case 0: {
                // Every case casts the component to DaggerAppComponent, so a different
                // AppComponent implementation fails with a ClassCastException.
                DispatcherPair keyRepository = (DispatcherPair) ((DaggerAppComponent) appComponent).keyProvider.get();
                dagger.internal.Preconditions.checkNotNullFromComponent(keyRepository);
                return keyRepository;
            }
            case 1: {
                DaggerAppComponent daggerAppComponent = (DaggerAppComponent) appComponent;
                ConfigRepository configRepository = (ConfigRepository) daggerAppComponent.syncProvider.get();
                dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
                return configRepository;
            }
            case 2:
                ((DaggerAppComponent) appComponent).getClass();
                // The getClass call above only forces a NullPointerException on a null component.
                // The schedulers come from SchedulerProviderFactory, not from the component.
                return SchedulerProviderFactory.create();
            case 3: {
                DaggerAppComponent daggerAppComponent2 = (DaggerAppComponent) appComponent;
                Context context = daggerAppComponent2.context;
                dagger.internal.Preconditions.checkNotNullFromComponent(context);
                return context;
            }
            case 4: {
                MochaSdkConfig mochaSdkConfig = ((DaggerAppComponent) appComponent).config;
                dagger.internal.Preconditions.checkNotNullFromComponent(mochaSdkConfig);
                return mochaSdkConfig;
            }
            case 5: {
                DaggerAppComponent daggerAppComponent3 = (DaggerAppComponent) appComponent;
                ConfigRepository configRepository = (ConfigRepository) daggerAppComponent3.syncProvider.get();
                dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
                return configRepository;
            }
            case 6: {
                // Analytics, the theme provider and the link opener come from component methods
                // rather than stored providers, then pass the same null check.
                Analytics analytics = ((DaggerAppComponent) appComponent).provideKeyboardAnalytics();
                dagger.internal.Preconditions.checkNotNullFromComponent(analytics);
                return analytics;
            }
            case 7: {
                DaggerAppComponent daggerAppComponent4 = (DaggerAppComponent) appComponent;
                Context context = daggerAppComponent4.context;
                dagger.internal.Preconditions.checkNotNullFromComponent(context);
                return context;
            }
            case 8: {
                ((DaggerAppComponent) appComponent).getClass();
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                // A new interceptor is built on every get call, each with level 1.
                loggingInterceptor.level = 1;
                return loggingInterceptor;
            }
            case 9: {
                ThemeProvider themeProvider = ((DaggerAppComponent) appComponent).provideDiHelper();
                dagger.internal.Preconditions.checkNotNullFromComponent(themeProvider);
                return themeProvider;
            }
            default: {
                LinkOpener linkOpener = ((DaggerAppComponent) appComponent).provideRjHelper();
                dagger.internal.Preconditions.checkNotNullFromComponent(linkOpener);
                return linkOpener;
            }
        }
    }
}
