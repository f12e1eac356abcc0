/*
 * Builds the injection graph for one MainAppActivity, holding the shared holder, the activity and
 * nine InjectorFactoryProviders, one per fragment or dialog class. inject fills the activity's
 * navigator, tab configuration, dispatching injector and screen map. createInjectorMap pairs each
 * class with its provider, so a fragment is routed to the factory index that handles its type.
 * createScreenMap builds one navigation item per tab from the activity's support fragment manager.
 * It also reads the static SwitchStyler.privateInstance, which must already be set or the call
 * throws.
 */
package app.injection;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.bumptech.glide.g_2;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.di2.DaggerAppComponent;
import emoji.EmojiCache;
import emoji.EmojiCacheFactory;
import flags.FlagStore;
import holder.Provider2Holder;
import app.home.HomeFragment;
import app.home.HomeNavItem;
import app.home.HomePresenterFactory;
import app.home.HomeSharedState;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import app.di2.AppComponent;
import app.keyboard.SwitchStyler;
import app.links.ToastNotifier;
import app.links.LinkOpener;
import ads2.ListenerSet;
import modules.ModuleProviders;
import app.di3.ProviderRegistry;
import app.newsfeed.ServiceProvider;
import onboarding.ServiceFactory;
import app.injection2.Provider2;
import search.SearchFragment;
import shop.ShopNavItem;
import app.stickers.StickerPackFragment;
import com.calsara.keyboard.features.mainApp.core.ScreenType;
import app.themes2.ThemePickerFragment;
import app.themes.ThemesPagerFragment;
import app.factory.WallpaperFragment;
import wallpaper.WallpapersFragment;
import app.wallpaper.WallpaperSetDialog;
import app.wiring2.Configuration2;

public final class MainAppComponent implements AndroidInjector {
    /**
     * Provider index 4, registered for WallpaperSetDialog.
     */
    public final InjectorFactoryProvider emojiInjector;
    /**
     * Alias of this; InjectorFactoryProvider passes it to each factory as the owning component.
     */
    public final MainAppComponent self = this;
    public final Provider2Holder component;
    public final MainAppActivity activity;
    /**
     * Provider index 0, registered for HomeFragment.
     */
    public final InjectorFactoryProvider homeInjector;
    /**
     * Provider index 1, registered for ThemesPagerFragment.
     */
    public final InjectorFactoryProvider keyboardInjector;
    /**
     * Provider index 2, registered for WallpapersFragment.
     */
    public final InjectorFactoryProvider historyInjector;
    /**
     * Provider index 3, registered for WallpaperFragment.
     */
    public final InjectorFactoryProvider pickerInjector;
    /**
     * Provider index 5, registered for ThemesFragment.
     */
    public final InjectorFactoryProvider themesInjector;
    /**
     * Provider index 6, registered for ThemePickerFragment.
     */
    public final InjectorFactoryProvider settingsInjector;
    /**
     * Provider index 7, registered for StickerPackFragment.
     */
    public final InjectorFactoryProvider stickersInjector;
    /**
     * Provider index 8, registered for SearchFragment.
     */
    public final InjectorFactoryProvider searchInjector;
    /**
     * Built once per component and shared with HomePresenterFactory and with ThemesInjector's
     * wallpaper provider.
     */
    public final ServiceFactory repository;
    /**
     * MemberInjector index 0 assigns this same instance to every HomeFragment.
     */
    public final HomePresenterFactory presenterFactory;

    /**
     * repository must be assigned before presenterFactory, because the presenter factory takes
     * this.repository as its first argument.
     */
    public MainAppComponent(Provider2Holder instance, MainAppActivity activity) {
        this.component = instance;
        this.activity = activity;
        this.homeInjector = new InjectorFactoryProvider(this, 0);
        this.keyboardInjector = new InjectorFactoryProvider(this, 1);
        this.historyInjector = new InjectorFactoryProvider(this, 2);
        this.pickerInjector = new InjectorFactoryProvider(this, 3);
        this.emojiInjector = new InjectorFactoryProvider(this, 4);
        this.themesInjector = new InjectorFactoryProvider(this, 5);
        this.settingsInjector = new InjectorFactoryProvider(this, 6);
        this.stickersInjector = new InjectorFactoryProvider(this, 7);
        this.searchInjector = new InjectorFactoryProvider(this, 8);
        this.repository = new ServiceFactory(
                new ServiceFactory((Provider2) instance.dataProvider, (Provider2) instance.handlerProvider, 9),
                new app.wiring2.ServiceFactory((Provider2) instance.dataProvider, 25), 10);
        this.presenterFactory = new HomePresenterFactory(this.repository,
                new ServiceFactory((Provider2) instance.dataProvider, ProviderRegistry.storeFactory, 7),
                (Provider2) instance.preferencesProvider,
                (Provider2) instance.configProvider,
                new ServiceProvider(new app.wiring2.ServiceFactory((Provider2) instance.sourceProvider, 1), ProviderRegistry.feedFactory,
                        HomeSharedState.factory, 1),
                ProviderRegistry.navigationFactory,
                HomeSharedState.factory,
                ProviderRegistry.defaultFactory,
                0);
    }

    /**
     * Builds a new EmojiCache on each call, so every dialog or presenter that calls it gets its
     * own instance. The toast notifier runs on the handler taken from the holder's provider.
     */
    public static EmojiCache buildDataModule(MainAppComponent instance) {
        Provider2Holder component = instance.component;
        return new EmojiCache(new ToastNotifier((CalsaraApplication) component.application,
                        (Handler) ((Provider2) component.handlerProvider).get()),
                new EmojiCacheFactory((CalsaraApplication) component.application));
    }

    /**
     * The cast throws ClassCastException if inject is given anything other than MainAppActivity.
     */
    @Override
    public final void inject(Object obj) {
        MainAppActivity mainAppActivity = (MainAppActivity) obj;
        Map map = createScreenMap();
        // Throws NullPointerException on a null map; createScreenMap always returns a non-null
        // map.
        Intrinsics.checkNotNullParameter(map, "screens");
        g_2 screens = new g_2();
        screens.a = map;
        mainAppActivity.navigator = screens;
        // Tab order for the configuration; Shop has an entry in the screen map but is absent from
        // this list.
        List list = kotlin.collections.ArraysKt.asList(new ScreenType[] { ScreenType.Home, ScreenType.Stickers, ScreenType.Themes });
        mainAppActivity.configuration = new Configuration2(list);
        mainAppActivity.androidInjector = createInjectorMap();
        // createScreenMap runs a second time, so the navigator and the activity's screens field
        // hold separate item instances.
        mainAppActivity.screens = createScreenMap();
        ModuleProviders.getAnalytics();
        Provider2Holder component = this.component;
        ListenerSet listenerSet = (ListenerSet) ((Provider2) component.listenerSetProvider).get();
        CalsaraApplication context = (CalsaraApplication) component.application;
        Intrinsics.checkNotNullParameter(context, "context");
        // Runs on every injection of the activity, passing the onBoardingFinished key and the
        // application context to FlagStore.mark.
        FlagStore.mark(context, "onBoardingFinished");
    }

    /**
     * Returns a new DispatchingAndroidInjector on each call, keyed by class. The activity resolves
     * through the holder's main-app injector provider and each fragment or dialog through its
     * InjectorFactoryProvider. The string-keyed map is empty, so only these ten classes have
     * factories.
     */
    public final DispatchingAndroidInjector createInjectorMap() {
        // The capacity is sized for the ten entries put below.
        Map hashMap = new java.util.LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(10));

        hashMap.put(MainAppActivity.class, (Provider2) this.component.mainAppInjectorProvider);
        hashMap.put(HomeFragment.class, this.homeInjector);
        hashMap.put(ThemesPagerFragment.class, this.keyboardInjector);
        hashMap.put(WallpapersFragment.class, this.historyInjector);
        hashMap.put(WallpaperFragment.class, this.pickerInjector);
        hashMap.put(WallpaperSetDialog.class, this.emojiInjector);
        hashMap.put(ThemesFragment.class, this.themesInjector);
        hashMap.put(ThemePickerFragment.class, this.settingsInjector);
        hashMap.put(StickerPackFragment.class, this.stickersInjector);
        hashMap.put(SearchFragment.class, this.searchInjector);

        // Ten entries are always present, so this always returns a read-only view.
        Map emptyMap = hashMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(hashMap);
        Map emptyMap2 = Collections.emptyMap();
        return DispatchingAndroidInjector_Factory.newInstance(emptyMap, emptyMap2);
    }

    /**
     * The Kotlin checks throw NullPointerException if the activity or its support fragment manager
     * is null.
     */
    public final FragmentManager createFragmentManager() {
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        return fragmentManager;
    }

    /**
     * Holds four entries, one per ScreenType. The order of puts does not affect lookups.
     */
    public final Map createScreenMap() {
        Map map = new java.util.LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(4));

        // Each HomeNavItem's second argument matches the tab's position in the list set in inject:
        // Home 0, Stickers 1, Themes 2.
        ScreenType homeTab = ScreenType.Home;
        // Each tab calls createFragmentManager, but all of them get the activity's single support
        // fragment manager.
        FragmentManager fragment = createFragmentManager();
        HomeNavItem homeNavItem = new HomeNavItem(fragment, 0);
        map.put(homeTab, homeNavItem);

        ScreenType themesTab = ScreenType.Themes;
        FragmentManager fragment2 = createFragmentManager();
        map.put(themesTab, new HomeNavItem(fragment2, 2));

        ScreenType stickersTab = ScreenType.Stickers;
        FragmentManager fragment3 = createFragmentManager();
        map.put(stickersTab, new HomeNavItem(fragment3, 1));

        ScreenType shopTab = ScreenType.Shop;
        // Shop uses a link opener from the static app component instead of a fragment manager.
        AppComponent appComponent = SwitchStyler.privateInstance;

        if (appComponent == null) {
            // Throws UninitializedPropertyAccessException when the static instance was never set;
            // the throw null after it is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
            throw null;
        }

        LinkOpener linkOpener = ((DaggerAppComponent) appComponent).provideLinkOpener();
        // Throws NullPointerException if the provided link opener is null.
        dagger.internal.Preconditions.checkNotNullFromProvides(linkOpener);
        map.put(shopTab, new ShopNavItem(linkOpener));
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }
}
