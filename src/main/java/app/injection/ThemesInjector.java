/*
 * Injects three theme and wallpaper screens, picked by an index set by the constructor overload: 0
 * for ThemePickerFragment, 1 for ThemesFragment, and 2 or any other value for WallpaperFragment.
 * Each injector builds one presenter provider at construction, and it is reused by every inject
 * call on that injector. The wallpaper branch uses a ServiceFactory over the holder's data, config
 * and preferences providers and the owner's repository. The other two branches use the wrapped
 * FilterState factory set in their constructors.
 */
package app.injection;

import com.calsara.keyboard.features.mainApp.themes.themes.FilterState;
import com.calsara.keyboard.features.mainApp.themes.themes.ItemClickHandler;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesObserver;

import holder.Provider2Holder;
import dagger.android.AndroidInjector;
import app.links.Preferences;
import modules.ModuleProviders;
import overloads.OverloadTag;
import picker.ThemePickerPresenter;
import presenters.FullScreenErrorPresenter;
import app.injection2.Provider2;
import app.injection2.DoubleCheck;
import app.themes2.ThemePickerFragment;
import app.factory.WallpaperFragment;
import app.factory.ServiceFactory;

public final class ThemesInjector implements AndroidInjector {
    /**
     * Set to 0, 1 or 2 by the constructors; inject treats anything but 0 and 1 as the wallpaper
     * branch.
     */
    public int index;
    public final Provider2Holder component;
    public final MainAppComponent owner;
    /**
     * For indexes 0 and 1 its value is cast to ThemesObserver; for index 2 the provider itself
     * becomes WallpaperFragment's navigator.
     */
    public final Provider2 presenterProvider;

    /**
     * int overload: chains to the ThemesLayoutListener constructor, index 1, ThemesFragment; the
     * value is ignored.
     */
    public ThemesInjector(Provider2Holder instance, MainAppComponent owner, int unused) {
        this(instance, owner, (ThemesLayoutListener) null);
    }

    @Override
    public final void inject(Object obj) {
        int index = this.index;
        Provider2Holder instance = this.component;
        MainAppComponent owner = this.owner;
        switch (index) {
            // ThemePickerFragment: the DI component is cast to ThemeRepository and the provider's
            // value to ThemesObserver; either cast throws if the object does not match.
            case 0:
                ((ThemePickerFragment) obj).presenter = new ThemePickerPresenter(
                        (Preferences) ((Provider2) instance.preferencesProvider).get(),
                        MainAppComponent.buildDataModule(owner),
                        (app.theme2.ThemeRepository) ModuleProviders.getDiComponent(),
                        ModuleProviders.getAnalytics(),
                        (ThemesObserver) this.presenterProvider.get());
                return;
            case 1:
                {
                    // ThemesFragment: besides its presenter, it gets its own dispatching injector
                    // and analytics.
                    ThemesFragment fragment = (ThemesFragment) obj;
                    fragment.presenter = new ItemClickHandler(ModuleProviders.getDiComponent(),
                            (Preferences) ((Provider2) instance.preferencesProvider).get(),
                            ModuleProviders.getAnalytics(),
                            (ThemesObserver) this.presenterProvider.get(),
                            MainAppComponent.buildDataModule(owner),
                            ModuleProviders.getAppModule());
                    // A new DispatchingAndroidInjector with the same class map the activity
                    // receives in MainAppComponent.inject.
                    fragment.dispatchingAndroidInjector = owner.createInjectorMap();
                    fragment.analytics = ModuleProviders.getAnalytics();
                    return;
                }
            // WallpaperFragment: the navigator field receives the provider object itself, not a
            // value fetched from it.
            default:
                {
                    WallpaperFragment fragment = (WallpaperFragment) obj;
                    fragment.mainAppToolbar = owner.activity;
                    fragment.navigator = this.presenterProvider;
                    fragment.fullScreenErrorPresenter = new FullScreenErrorPresenter(24, 0);
                    return;
                }
        }
    }

    /**
     * Two-argument overload: chains to the OverloadTag constructor, index 0, ThemePickerFragment.
     */
    public ThemesInjector(Provider2Holder instance, MainAppComponent owner) {
        this(instance, owner, (OverloadTag) null);
    }

    /**
     * Object overload: chains to the WallpaperVariant constructor, index 2, WallpaperFragment.
     */
    public ThemesInjector(Provider2Holder instance, MainAppComponent owner, Object unused) {
        this(instance, owner, (WallpaperVariant) null);
    }

    /**
     * Builds the ServiceFactory eagerly, reading the owner's shared repository, so it must be
     * given a fully constructed MainAppComponent.
     */
    public ThemesInjector(Provider2Holder instance, MainAppComponent owner, WallpaperVariant unused) {
        this.index = 2;
        this.component = instance;
        this.owner = owner;

        ServiceFactory providerFactory = new ServiceFactory((Provider2) instance.dataProvider,
                (Provider2) instance.configProvider, owner.repository, (Provider2) instance.preferencesProvider, 0);
        this.presenterProvider = providerFactory;
    }

    /**
     * ThemesLayoutListener overload: index 1, ThemesFragment.
     */
    public ThemesInjector(Provider2Holder instance, MainAppComponent owner, ThemesLayoutListener unused) {
        this.index = 1;
        this.component = instance;
        this.owner = owner;
        // Indexes 0 and 1 both wrap FilterState.PROVIDER_FACTORY in a DoubleCheck.
        this.presenterProvider = DoubleCheck.doubleCheck(FilterState.PROVIDER_FACTORY);
    }

    /**
     * OverloadTag overload: index 0, ThemePickerFragment.
     */
    public ThemesInjector(Provider2Holder instance, MainAppComponent owner, OverloadTag unused) {
        this.index = 0;
        this.component = instance;
        this.owner = owner;
        Provider2 provider = DoubleCheck.doubleCheck(FilterState.PROVIDER_FACTORY);
        this.presenterProvider = provider;
    }
}
