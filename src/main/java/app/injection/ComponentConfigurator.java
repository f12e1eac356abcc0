package app.injection;

import app.di3.ProviderFactory;
import app.di3.ProviderRegistry;
import onboarding.ServiceFactory;
import app.injection2.Provider2;
import assembly.CompositeFactory;
import editor.EditorController;
import holders.ProviderHolder;
import inject.Injector;
import wallpaper.WallpapersFragment;

/**
 * Injector for WallpapersFragment. One CompositeFactory is built here and shared by every fragment
 * this injector fills.
 */
public final class ComponentConfigurator implements Injector {
   public final CompositeFactory component;

   public ComponentConfigurator(ProviderHolder extension, MainAppComponent component) {
      Provider2 firstComponent = (Provider2) extension.first;
      Provider2 secondComponent = (Provider2) extension.second;
      ServiceFactory serviceProvider1 = new ServiceFactory(firstComponent, secondComponent, 11);
      Provider2 thirdComponent = (Provider2) extension.third;
      ServiceFactory serviceProvider2 = component.repository;
      ProviderFactory providerFactory = ProviderRegistry.nhComponent;
      this.component = new CompositeFactory(thirdComponent, serviceProvider1, serviceProvider2, providerFactory, 1);
   }

   @Override
   public final void inject(Object target) {
      // Any target that is not a WallpapersFragment fails here with ClassCastException.
      WallpapersFragment arg = (WallpapersFragment) target;
      arg.factory = this.component;
      // Each injection gets a new EditorController, while the factory stays shared.
      arg.fullScreenErrorPresenter = new EditorController(24, 0);
   }
}
