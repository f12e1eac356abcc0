/*
 * Builds one factory at construction and hands it to each WallpapersFragment passed to inject,
 * along with a new error presenter. The constructor reads three providers from the holder and
 * wraps the first two in an onboarding ServiceFactory. It then combines the third provider, that
 * wrapper, the component's repository and the shared registry factory into the injected factory.
 */
package app.injection;

import app.di3.ProviderFactory;
import app.di3.ProviderRegistry;
import onboarding.ServiceFactory;
import app.injection2.Provider2;
import presenters.FullScreenErrorPresenter;
import holder.Provider2Holder;
import dagger.android.AndroidInjector;
import wallpaper.WallpapersFragment;

/**
 * Injector for WallpapersFragment. One app.factory.ServiceFactory (kind 1) is built here and shared by every fragment
 * this injector fills.
 */
public final class ComponentConfigurator implements AndroidInjector {
   public final app.factory.ServiceFactory component;

   public ComponentConfigurator(Provider2Holder extension, MainAppComponent component) {
      Provider2 firstComponent = (Provider2) extension.dataProvider;
      Provider2 secondComponent = (Provider2) extension.handlerProvider;
      // The wrapper is built once here, so every fragment injected later reaches the same instance
      // through the shared factory.
      ServiceFactory serviceProvider1 = new ServiceFactory(firstComponent, secondComponent, 11);
      Provider2 thirdComponent = (Provider2) extension.preferencesProvider;
      ServiceFactory serviceProvider2 = component.repository;
      ProviderFactory providerFactory = ProviderRegistry.nhComponent;
      this.component = new app.factory.ServiceFactory(thirdComponent, serviceProvider1, serviceProvider2, providerFactory, 1);
   }

   @Override
   public final void inject(Object target) {
      // The cast throws ClassCastException if target is not a WallpapersFragment.
      WallpapersFragment arg = (WallpapersFragment) target;
      arg.factory = this.component;
      // Each inject call creates a new presenter, so two fragments never share one, unlike the
      // factory above.
      arg.fullScreenErrorPresenter = new FullScreenErrorPresenter(24, 0);
   }
}
