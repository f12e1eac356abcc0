/*
 * Resolves app-wide objects for dependency injection from an AppComponent, one provider instance
 * per binding, selected by an index fixed at construction. get switches on the index; most
 * branches read a field, method or inner provider of the component after casting it to
 * DaggerAppComponent, so a module that is not a DaggerAppComponent makes those branches throw
 * ClassCastException. The styles, DateTime, logging interceptor and network interceptor branches
 * create a new object on every call, and unlisted indices fall to provideDispatchers. Most
 * component-sourced values pass checkNotNullFromComponent, which throws on null.
 */
package providers;

import android.content.Context;
import android.os.Handler;

import app.analytics2.Analytics;
import app.di2.AppComponent;
import app.di2.DaggerAppComponent;
import app.di2.DispatcherPair;
import app.injection2.Provider2;
import app.links.LinkOpener;
import app.links.NetworkCheckInterceptor;
import logging.LoggingInterceptor;
import app.network2.ConfigRepository;
import app.styles.ActiveItemStyles;
import app.theme.ThemeProvider;
import app.di3.ProviderFactory;
import app.di3.SchedulerProviderFactory;

import com.qualeren.sdk.MochaSdkConfig;

import org.joda.time.DateTime;

public final class ModuleProvider implements Provider2 {
  public final AppComponent module;

  /**
   * Selects the binding in get; the provide helpers ignore it and return the same object for any
   * value.
   */
  public final int index;

  public ModuleProvider(AppComponent module, int index) {
    this.module = module;
    this.index = index;
  }

  // The helper switches resolve every index to the same binding.
  public final Analytics provideAnalytics() {
    switch (this.index) {
      case 0: 
      case 6: 
      case 15: 
      default: 
        Analytics analytics = ((DaggerAppComponent) this.module).provideKeyboardAnalytics();
        dagger.internal.Preconditions.checkNotNullFromComponent(analytics);
        return analytics;
    }
  }

  public final Context provideContext() {
    switch (this.index) {
      case 1: 
      case 4: 
      case 7: 
      case 13: 
      case 16: 
      default: 
        Context context = ((DaggerAppComponent) this.module).context;
        dagger.internal.Preconditions.checkNotNullFromComponent(context);
        return context;
    }
  }

  public final Handler provideHandler() {
    switch (this.index) {
      case 2: 
      case 8: 
      case 18: 
      default: 
        // Unlike the other helpers, the handler from ProviderFactory is returned without a
        // non-null check.
        return ProviderFactory.createMainHandler();
    }
  }

  public final ThemeProvider provideDispatchers() {
    switch (this.index) {
      case 3: 
      case 9: 
      case 20: 
      default: 
        // Despite the helper's name, the result is the ThemeProvider that provideDiHelper returns.
        ThemeProvider themeProvider = ((DaggerAppComponent) this.module).provideDiHelper();
        dagger.internal.Preconditions.checkNotNullFromComponent(themeProvider);
        return themeProvider;
    }
  }

  @Override
  public final Object get() {
    // Examples: 26 resolves to analytics, 27 to the context, 28 to the handler, and 29 or any
    // unlisted value reaches default and returns the ThemeProvider.
    switch (this.index) {
      case 0: 
      case 6: 
      case 15: 
      case 26: 
        return provideAnalytics();
      case 1: 
      case 4: 
      case 7: 
      case 13: 
      case 16: 
      case 27: 
        return provideContext();
      case 2: 
      case 8: 
      case 18: 
      case 28: 
        return provideHandler();
      case 3: 
      case 9: 
      case 20: 
      default: 
        return provideDispatchers();
      case 5: 
      case 14: {
        DaggerAppComponent daggerAppComponent = (DaggerAppComponent) this.module;
        // The editorProvider result is cast to ThemeProvider, so an object of another type throws
        // ClassCastException; neither it nor the context is null-checked before a new
        // ActiveItemStyles is built for indices 5 and 14.
        ThemeProvider themeProvider = (ThemeProvider) daggerAppComponent.editorProvider.get();
        Context context = daggerAppComponent.context;
        return new ActiveItemStyles(context, themeProvider);
      }
      case 10: {
        // keyProvider's result is cast to DispatcherPair and then null-checked, so a wrong type
        // fails before the check runs.
        DispatcherPair dispatcherPair = (DispatcherPair) ((DaggerAppComponent) this.module).keyProvider.get();
        dagger.internal.Preconditions.checkNotNullFromComponent(dispatcherPair);
        return dispatcherPair;
      }
      case 11: 
      case 23: {
        ConfigRepository configRepository = (ConfigRepository) ((DaggerAppComponent) this.module).syncProvider.get();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        return configRepository;
      }
      case 12: 
      case 25: 
        // Indices 12 and 25 both return whatever SchedulerProviderFactory.create yields, with no
        // null check.
        return SchedulerProviderFactory.create();
      case 17: 
        // Each call captures the current instant in Joda's default time zone, so two gets return
        // different times.
        return new DateTime();
      case 19: {
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        // A new interceptor is made on every call, with its level set before it is returned.
        loggingInterceptor.level = 1;
        return loggingInterceptor;
      }
      case 21: {
        LinkOpener linkOpener = ((DaggerAppComponent) this.module).provideLinkOpener();
        dagger.internal.Preconditions.checkNotNullFromComponent(linkOpener);
        return linkOpener;
      }
      case 22: {
        // The SDK config is read straight from the component field, so this branch returns the
        // component's own instance.
        MochaSdkConfig mochaSdkConfig = ((DaggerAppComponent) this.module).config;
        dagger.internal.Preconditions.checkNotNullFromComponent(mochaSdkConfig);
        return mochaSdkConfig;
      }
      case 24: {
        // This uses the same source as indices 11 and 23, but wraps it in a new
        // NetworkCheckInterceptor on each call and skips checkNotNullFromComponent.
        ConfigRepository configRepository = (ConfigRepository) ((DaggerAppComponent) this.module).syncProvider.get();
        return new NetworkCheckInterceptor(configRepository);
      }
    }
  }
}
