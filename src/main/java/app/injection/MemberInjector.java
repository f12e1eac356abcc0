/*
 * Injects one of eleven fragment or dialog types, picked by an index from 0 to 10 set at
 * construction; inject casts the instance, target and owner to the types that branch expects.
 * Indexes 0 to 4 serve main-app screens, with target as the shared Provider2Holder and owner as
 * the MainAppComponent. Indexes 5 to 10 serve activation screens, with a DaggerAppComponent and an
 * ActivationComponent. The typed constructors fix that pairing, with the cast type of their
 * ignored last argument choosing the index. The (Object, Object, int) constructor accepts any
 * pair. Each branch builds new objects and reads the rest from providers when inject runs.
 */
package app.injection;

import android.content.Context;

import com.bumptech.glide.g_2;
import com.calsara.keyboard.CalsaraApplication;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.sdk.di.ServiceLocator;
import app.home.HomeNavigator;

import java.util.Map;

import activation.ui.ActivationBenefitsFragment;
import activation.ui.ActivationViewModelFactory;
import kotlin.jvm.internal.Intrinsics;
import ud.ActivationComponent;
import app.feature.FeatureFragment;
import activationstep.ActivationStepViewModel;
import jalbedor.activation.ActivationAddKeyboardFragment;
import addkeyboard.AddKeyboardViewModel;
import app.analytics2.Analytics;
import kotlinx.coroutines.CoroutineDispatcher;
import app.compose.CollectDataContract;
import app.compose.CollectDataViewModel;
import app.di2.DispatcherPair;
import app.di2.DaggerAppComponent;
import emoji.EmojiCache;
import holder.Provider2Holder;
import app.home.HomeFragment;
import app.home.HomeViewModel;
import dagger.android.AndroidInjector;
import app.di2.AppComponent;
import app.keyboard.SwitchStyler;
import layout.ColumnSpec;
import app.links.LinkOpener;
import app.links.Preferences;
import app.model.ItemList;
import app.di3.LazyProviders;
import modules.ModuleProviders;
import app.di3.SchedulerProvider;
import app.di3.SchedulerProviderFactory;
import app.keyboard2.KeyboardEnabledChecker;
import app.keyboard2.OnboardingNavigator;
import app.keyboard2.OnboardingPreferences;
import overloads.OverloadTag;
import presenters.FullScreenErrorPresenter;
import app.injection2.Provider2;
import search.SearchFragment;
import app.activation.config.SlideResources;
import app.home2.ScreenDependencies;
import app.home2.SplashFragment;
import app.stickers.StickerPackFragment;
import app.stickers.StickerViewModelFactory;
import activationsuccess.ActivationSuccessFragment;
import activationsuccess.AnalyticsEventSink;
import activationsuccess.ActivationSuccessPresenterImpl;
import app.compose.ConsentFragment;
import app.themes.ThemesPagerFragment;
import app.themes.ThemesPresenter;
import app.wallpaper.WallpaperController;
import app.wallpaper.WallpaperSetDialog;

public final class MemberInjector implements AndroidInjector {
    /**
     * Only the constructors set it; any value above 9 falls to the FeatureFragment branch.
     */
    public int index;
    /**
     * The Provider2Holder for indexes 0 to 4, the DaggerAppComponent for 5 and above.
     */
    public final Object target;
    /**
     * The MainAppComponent for indexes 0 to 4, the ActivationComponent for 5 and above.
     */
    public final Object owner;

    /**
     * Base constructor; every typed overload below delegates here with a fixed index.
     */
    public MemberInjector(Object target, Object owner, int index) {
        this.index = index;
        this.target = target;
        this.owner = owner;
    }

    // The index selects which kind of instance is being injected.
    @Override
    public final void inject(Object instance) {
        int index = this.index;
        Object target = this.target;
        Object owner = this.owner;
        switch (index) {
            // HomeFragment: the presenter factory is the component's shared instance, while the
            // navigator, its screen map and the view model are new.
            case 0:
                {
                    HomeFragment fragment = (HomeFragment) instance;
                    MainAppComponent component = (MainAppComponent) owner;
                    fragment.presenterFactory = component.presenterFactory;

                    // Builds fresh nav items, separate from the ones MainAppComponent.inject gives
                    // the activity.
                    Map map = component.createScreenMap();
                    Intrinsics.checkNotNullParameter(map, "screens");
                    g_2 screens = new g_2();
                    screens.a = map;

                    AppComponent appComponent = SwitchStyler.privateInstance;
                    // Same static lookup as createScreenMap; throws
                    // UninitializedPropertyAccessException if SwitchStyler.privateInstance is
                    // unset.
                    if (appComponent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
                        throw null;
                    }
                    LinkOpener linkOpener = ((DaggerAppComponent) appComponent).provideLinkOpener();
                    dagger.internal.Preconditions.checkNotNullFromProvides(linkOpener);

                    HomeNavigator navigator = new HomeNavigator();
                    navigator.router = screens;
                    navigator.linkOpener = linkOpener;
                    // Both URLs start out as empty strings.
                    navigator.shopUrl = "";
                    navigator.newsUrl = "";
                    fragment.navigator = navigator;

                    fragment.getClass();
                    fragment.homeScreenConfig = new HomeViewModel();
                    fragment.mainAppToolbar = component.activity;
                    fragment.analytics = ModuleProviders.getAnalytics();
                    return;
                }
            // WallpaperSetDialog: the controller gets the application, the preferences current at
            // injection, and a new EmojiCache.
            case 1:
                {
                    WallpaperSetDialog wallpaperSetDialog = (WallpaperSetDialog) instance;
                    Provider2Holder holder = (Provider2Holder) target;
                    CalsaraApplication application = (CalsaraApplication) holder.application;
                    Preferences preferences = (Preferences) ((Provider2) holder.preferencesProvider).get();
                    // buildDataModule reads the owner's holder, not target. When built through
                    // InjectorFactoryProvider and InjectorFactory, both are the same holder.
                    EmojiCache emojiCache = MainAppComponent.buildDataModule((MainAppComponent) owner);
                    wallpaperSetDialog.presenter = new WallpaperController(application, preferences, emojiCache);
                    return;
                }
            // SearchFragment: only owner is read; target is ignored.
            case 2:
                {
                    SearchFragment fragment = (SearchFragment) instance;
                    fragment.mainAppToolbar = ((MainAppComponent) owner).activity;
                    fragment.analytics = ModuleProviders.getAnalytics();
                    fragment.columns = new ColumnSpec(2);
                    return;
                }
            // StickerPackFragment: WallpaperFragment in ThemesInjector gets a
            // FullScreenErrorPresenter with the same (24, 0) arguments.
            case 3:
                {
                    StickerPackFragment stickerPackFragment = (StickerPackFragment) instance;
                    stickerPackFragment.fullScreenErrorPresenter = new FullScreenErrorPresenter(24, 0);
                    stickerPackFragment.analytics = ModuleProviders.getAnalytics();
                    stickerPackFragment.mainAppToolbar = ((MainAppComponent) owner).activity;

                    Provider2Holder holder = (Provider2Holder) target;
                    CalsaraApplication calsaraApplication = (CalsaraApplication) holder.application;
                    // The item list comes from the holder's provider at injection time, not at
                    // construction.
                    ItemList itemList = (ItemList) ((Provider2) holder.itemListProvider).get();

                    stickerPackFragment.viewModelFactory = new StickerViewModelFactory(calsaraApplication, itemList);
                    return;
                }
            // ThemesPagerFragment: only owner is read; target is ignored.
            case 4:
                {
                    ThemesPagerFragment themesPagerFragment = (ThemesPagerFragment) instance;
                    themesPagerFragment.mainAppToolbar = ((MainAppComponent) owner).activity;

                    DispatcherPair appModule = ModuleProviders.getAppModule();
                    ((ServiceLocator) LazyProviders.sharedLazy.getValue()).getClass();
                    // The presenter is given the main-thread dispatcher alongside the app module
                    // pair.
                    CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
                    themesPagerFragment.presenter = new ThemesPresenter(appModule, dispatcher);
                    return;
                }
            // ActivationAddKeyboardFragment: from here on, target must be a DaggerAppComponent and
            // owner an ActivationComponent, or the casts throw.
            case 5:
                {
                    ActivationAddKeyboardFragment fragment = (ActivationAddKeyboardFragment) instance;
                    DaggerAppComponent component = (DaggerAppComponent) target;
                    // Analytics and the navigator come from providers on each call; the enabled
                    // checker and onboarding preferences come from component methods.
                    Analytics analytics = (Analytics) component.analyticsProvider.get();

                    ActivationComponent activationComponent = (ActivationComponent) owner;
                    OnboardingNavigator navigator =
                            (OnboardingNavigator) ((Provider2) activationComponent.navigatorProvider).get();
                    KeyboardEnabledChecker checker = component.keyboardEnabledChecker();
                    OnboardingPreferences onboardingPreferences = activationComponent.onboardingPreferences();

                    fragment.viewModel = new AddKeyboardViewModel(checker, navigator, onboardingPreferences, analytics);
                    return;
                }
            // ActivationBenefitsFragment gets a view model factory, not a view model, with a
            // scheduler provider created here.
            case 6:
                {
                    ActivationBenefitsFragment fragment = (ActivationBenefitsFragment) instance;
                    SchedulerProvider schedulerProvider = SchedulerProviderFactory.create();

                    DaggerAppComponent component = (DaggerAppComponent) target;
                    Analytics analytics = (Analytics) component.analyticsProvider.get();

                    ActivationComponent activationComponent = (ActivationComponent) owner;
                    OnboardingNavigator navigator =
                            (OnboardingNavigator) ((Provider2) activationComponent.navigatorProvider).get();

                    // Slide resources come from a static helper that takes the component as its
                    // argument.
                    SlideResources slideResources = DaggerAppComponent.slideResources(component);

                    fragment.viewModelFactory =
                            new ActivationViewModelFactory(schedulerProvider, analytics, navigator, slideResources);
                    return;
                }
            // ConsentFragment: its presenter field gets a CollectDataViewModel that needs only
            // analytics and onboarding preferences.
            case 7:
                {
                    ConsentFragment collectDataFragment = (ConsentFragment) instance;
                    DaggerAppComponent component = (DaggerAppComponent) target;
                    Analytics analytics = (Analytics) component.analyticsProvider.get();

                    ActivationComponent activationComponent = (ActivationComponent) owner;
                    OnboardingPreferences onboardingPreferences = activationComponent.onboardingPreferences();
                    collectDataFragment.presenter = new CollectDataViewModel(analytics, onboardingPreferences);
                    return;
                }
            // SplashFragment: its view model takes the same four dependencies, in the same order,
            // as AddKeyboardViewModel in index 5.
            case 8:
                {
                    SplashFragment fragment = (SplashFragment) instance;
                    DaggerAppComponent component = (DaggerAppComponent) target;

                    KeyboardEnabledChecker checker = component.keyboardEnabledChecker();

                    ActivationComponent activationComponent = (ActivationComponent) owner;
                    OnboardingNavigator navigator =
                            (OnboardingNavigator) ((Provider2) activationComponent.navigatorProvider).get();

                    Analytics analytics = (Analytics) component.analyticsProvider.get();

                    OnboardingPreferences onboardingPreferences = activationComponent.onboardingPreferences();

                    fragment.viewModel = new ScreenDependencies(checker, navigator,
                            onboardingPreferences,
                            analytics);
                    return;
                }
            // ActivationSuccessFragment: the presenter needs the most dependencies of any branch,
            // pulled from both components.
            case 9:
                {
                    ActivationSuccessFragment fragment = (ActivationSuccessFragment) instance;
                    DaggerAppComponent component = (DaggerAppComponent) target;
                    Analytics analytics = (Analytics) component.analyticsProvider.get();

                    ActivationComponent activationComponent = (ActivationComponent) owner;
                    OnboardingNavigator navigator =
                            (OnboardingNavigator) ((Provider2) activationComponent.navigatorProvider).get();
                    KeyboardEnabledChecker checker = component.keyboardEnabledChecker();
                    Context context = component.context;
                    // The ActivationComponent's activity must be an ActivationActivity, or this
                    // cast throws.
                    ActivationActivity activity = (ActivationActivity) activationComponent.activity;
                    OnboardingPreferences onboardingPreferences = activationComponent.onboardingPreferences();
                    SlideResources slideResources = DaggerAppComponent.slideResources(component);
                    // Analytics is fetched a second time for the event sink; whether it is the
                    // same object as above depends on analyticsProvider.
                    Analytics sinkAnalytics = (Analytics) component.analyticsProvider.get();
                    AnalyticsEventSink eventSink = new AnalyticsEventSink(sinkAnalytics);

                    fragment.presenter = new ActivationSuccessPresenterImpl(analytics, navigator, checker, context, activity,
                            onboardingPreferences, slideResources, eventSink);
                    return;
                }
            // Index 10, from the StepVariant overload, or any other unlisted value:
            // FeatureFragment.
            default:
                {
                    FeatureFragment fragment = (FeatureFragment) instance;
                    ActivationComponent activationComponent = (ActivationComponent) owner;
                    OnboardingPreferences onboardingPreferences = activationComponent.onboardingPreferences();
                    DaggerAppComponent component = (DaggerAppComponent) target;
                    Analytics analytics = (Analytics) component.analyticsProvider.get();
                    OnboardingNavigator navigator =
                            (OnboardingNavigator) ((Provider2) activationComponent.navigatorProvider).get();
                    fragment.viewModel = new ActivationStepViewModel(onboardingPreferences, analytics, navigator);
                    return;
                }
        }
    }

    /**
     * Activation overload with no extra argument: index 5, ActivationAddKeyboardFragment.
     */
    public MemberInjector(DaggerAppComponent component, ActivationComponent activationComponent) {
        this((Object) component, (Object) activationComponent, 5);
    }

    /**
     * int overload: index 6, ActivationBenefitsFragment; the value is ignored.
     */
    public MemberInjector(DaggerAppComponent component, ActivationComponent activationComponent, int unused) {
        this((Object) component, (Object) activationComponent, 6);
    }

    /**
     * Object overload: index 7, ConsentFragment.
     */
    public MemberInjector(DaggerAppComponent component, ActivationComponent activationComponent, Object unused) {
        this((Object) component, (Object) activationComponent, 7);
    }

    /**
     * OverloadTag overload: index 8, SplashFragment.
     */
    public MemberInjector(DaggerAppComponent component, ActivationComponent activationComponent, OverloadTag unused) {
        this((Object) component, (Object) activationComponent, 8);
    }

    /**
     * StepVariant overload: index 10, FeatureFragment through the default branch.
     */
    public MemberInjector(DaggerAppComponent component, ActivationComponent activationComponent, StepVariant unused) {
        this((Object) component, (Object) activationComponent, 10);
    }

    /**
     * SuccessVariant overload: index 9, ActivationSuccessFragment.
     */
    public MemberInjector(DaggerAppComponent component, ActivationComponent activationComponent, SuccessVariant unused) {
        this((Object) component, (Object) activationComponent, 9);
    }

    /**
     * Main-app overload with no extra argument: index 0, HomeFragment.
     */
    public MemberInjector(Provider2Holder target, MainAppComponent owner) {
        this((Object) target, (Object) owner, 0);
    }

    /**
     * int overload: index 1, WallpaperSetDialog; the value is ignored.
     */
    public MemberInjector(Provider2Holder target, MainAppComponent owner, int unused) {
        this((Object) target, (Object) owner, 1);
    }

    /**
     * Object overload: index 2, SearchFragment.
     */
    public MemberInjector(Provider2Holder target, MainAppComponent owner, Object unused) {
        this((Object) target, (Object) owner, 2);
    }

    /**
     * OverloadTag overload: index 3, StickerPackFragment.
     */
    public MemberInjector(Provider2Holder target, MainAppComponent owner, OverloadTag unused) {
        this((Object) target, (Object) owner, 3);
    }

    /**
     * PagerVariant overload: index 4, ThemesPagerFragment.
     */
    public MemberInjector(Provider2Holder target, MainAppComponent owner, PagerVariant unused) {
        this((Object) target, (Object) owner, 4);
    }
}
