package app.di2;

import android.content.Context;
import app.activation.config.SlideResources;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsConstants;
import com.squareup.moshi.Moshi;
import app.injection2.DoubleCheck;
import app.injection2.InstanceFactory;
import app.injection2.Provider2;
import app.keyboard.session.AnalyticsEventSink;
import app.keyboard.session.AnalyticsFactory;
import app.keyboard.session.KeyboardDefaults;
import app.keyboard2.KeyboardEnabledChecker;
import app.links.LinkOpener;
import app.newsfeed.ServiceProvider;
import app.styles.ColorStyles;
import app.styles.KeyStyles;
import app.theme.ThemeProvider;
import app.theme2.ThemeRepositoryFactory;
import app.toolbar.ButtonIconDrawableFactory;
import app.wiring2.ServiceFactory;
import ads2.AdSizes;
import com.qualeren.sdk.MochaSdkConfig;
import kotlinx.coroutines.CoroutineDispatcher;
import mocha.MochaSettings;

/**
 * Root object graph holding app-wide providers built from the given context and SDK config.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Field initializers run before the constructor body, so appComponentImpl is already set when the body
     * reads it.
     */
    public final DaggerAppComponent appComponentImpl = this;
    public final Context context;
    public final MochaSdkConfig config;
    public final ServiceFactory storeFactory;
    public final ServiceProvider settingsFactory;
    public final Provider2 linkOpenerProvider;
    public final Provider2 keyProvider;
    public final Provider2 editorProvider;
    public final Provider2 handlerProvider;
    public final Provider2 analyticsProvider;
    public final Provider2 dataProvider;
    public final Provider2 workerProvider;
    public final Provider2 settingsProvider;
    public final Provider2 sessionProvider;
    public final app.keyboard2.ServiceFactory syncHelper;
    public final Provider2 cacheProvider;
    public final Provider2 syncProvider;

    public final InstanceFactory contextHolder;
    /** The app's settings, one for the graph (ProviderFactory ids 6 and 7 read it). */
    public final Provider2 mochaSettingsProvider = InstanceFactory.of(new MochaSettings());

    public DaggerAppComponent(ComponentHolder holder, Context context, MochaSdkConfig config) {
        this.context = context;
        this.config = config;
        this.keyProvider = DoubleCheck.doubleCheck(ProviderKeys.keyHash21);
        // Must be assigned before the factories below read it. Reads through appComponentImpl skip the
        // compiler's definite-assignment check, so moving this later would pass null.
        contextHolder = InstanceFactory.of(context);
        this.linkOpenerProvider = DoubleCheck.doubleCheck(new ServiceFactory(contextHolder, 24));
        this.dataProvider = DoubleCheck.doubleCheck(new ServiceFactory(contextHolder, 3));
        this.analyticsProvider = DoubleCheck.doubleCheck(new AnalyticsFactory(contextHolder, new app.keyboard2.ServiceFactory(this.appComponentImpl.contextHolder, InstanceFactory.of(config), 1), new ServiceFactory(appComponentImpl.contextHolder, 4), KeyboardDefaults.defaultSpecB, AnalyticsConstants.EXECUTOR, ProviderKeys.keyHash19, 0));
        // SwitchFactory index 0 builds a new Moshi, which slideResources expects from this
        // provider.
        this.workerProvider = DoubleCheck.doubleCheck(new SwitchFactory(holder, 0));
        // storeFactory and settingsFactory are passed on unwrapped, unlike the providers wrapped
        // by DoubleCheck.doubleCheck.
        this.storeFactory = new ServiceFactory(this.appComponentImpl.contextHolder, 9);
        this.cacheProvider = DoubleCheck.doubleCheck(new ServiceFactory(this.appComponentImpl.contextHolder, 8));
        this.sessionProvider = DoubleCheck.doubleCheck(ProviderKeys.keyHash22);
        this.settingsFactory = new ServiceProvider(contextHolder, workerProvider, sessionProvider, 2);
        this.settingsProvider = DoubleCheck.doubleCheck(ProviderKeys.keyHash23);
        // Needs workerProvider, storeFactory, cacheProvider, settingsFactory, settingsProvider and
        // sessionProvider already assigned.
        this.editorProvider = DoubleCheck.doubleCheck(new ThemeRepositoryFactory(contextHolder, workerProvider, storeFactory, cacheProvider, settingsFactory, settingsProvider, sessionProvider));
        this.syncProvider = DoubleCheck.doubleCheck(new app.keyboard2.ServiceFactory(this.appComponentImpl.contextHolder, ProviderKeys.keyHash19, 3));
        this.syncHelper = new app.keyboard2.ServiceFactory(analyticsProvider, this.appComponentImpl.contextHolder, 2);
        this.handlerProvider = DoubleCheck.doubleCheck(AdSizes.smallAdSize);
    }

    /**
     * Static and not part of the interface; the casts throw if these providers yield other types.
     */
    public static SlideResources slideResources(DaggerAppComponent component) {
        Moshi providedInstance = (Moshi) component.workerProvider.get();
        CoroutineDispatcher providedInstance2 = (CoroutineDispatcher) component.sessionProvider.get();
        return new SlideResources(component.context, providedInstance, providedInstance2);
    }

    @Override
    public final KeyboardEnabledChecker provideKeyboardEnabledChecker() {
        Analytics analytics = (Analytics) this.analyticsProvider.get();
        return new KeyboardEnabledChecker(context, analytics);
    }

    @Override
    public final Analytics provideKeyboardAnalytics() {
        return (Analytics) this.analyticsProvider.get();
    }

    @Override
    public final KeyStyles provideKeyStyles() {
        // Two separate get calls: one result goes to KeyStyles directly, the other into its
        // ColorStyles.
        ThemeProvider themeProvider = (ThemeProvider) this.editorProvider.get();
        ThemeProvider themeProvider2 = (ThemeProvider) this.editorProvider.get();
        return new KeyStyles(context, themeProvider, new ColorStyles(themeProvider2));
    }

    @Override
    public final ThemeProvider provideThemeProvider() {
        return (ThemeProvider) this.editorProvider.get();
    }

    @Override
    public final LinkOpener provideLinkOpener() {
        return (LinkOpener) this.linkOpenerProvider.get();
    }

    @Override
    public final ButtonIconDrawableFactory provideButtonIconDrawableFactory() {
        ThemeProvider providedInstance = (ThemeProvider) this.editorProvider.get();
        ColorStyles colorStyles = new ColorStyles(providedInstance);
        ThemeProvider providedInstance2 = (ThemeProvider) this.editorProvider.get();
        return new ButtonIconDrawableFactory(context, providedInstance2, colorStyles);
    }

    /** The root of the graph, as the keyboard's dependency graph names it. */
    public final DaggerAppComponent getComponentRoot() {
        return appComponentImpl;
    }

    /** The theme provider binding, for readers that get() it themselves. */
    public final Provider2 getThemeProviderProvider() {
        return editorProvider;
    }

    /** The keyboard's theme repository (the same ThemeProvider binding). */
    public final ThemeProvider themeRepository() {
        return (ThemeProvider) editorProvider.get();
    }

    public final ThemeProvider provideDiHelper() {
        return (ThemeProvider) editorProvider.get();
    }

    public final LinkOpener provideRjHelper() {
        return (LinkOpener) linkOpenerProvider.get();
    }

    /** Opens the links that toolbar buttons carry. */
    public final LinkOpener actionLauncher() {
        return (LinkOpener) linkOpenerProvider.get();
    }

    public final KeyboardEnabledChecker keyboardEnabledChecker() {
        return provideKeyboardEnabledChecker();
    }

    public final Analytics analytics() {
        return (Analytics) analyticsProvider.get();
    }

    /** The analytics binding as its event sink (AnalyticsFactory builds an AnalyticsEventSink). */
    public final AnalyticsEventSink analyticsEventSink() {
        return (AnalyticsEventSink) analyticsProvider.get();
    }

    /** The toolbar's drawables and colours, built from the current theme. */
    public final ButtonIconDrawableFactory provideToolbarTheme() {
        return provideButtonIconDrawableFactory();
    }

    /** The application context the graph was built with. */
    public final Context getApplication() {
        return context;
    }

    /** The keyboard's configuration (toolbar, activation, themes) read from the bundled assets. */
    public final SlideResources keyboardConfigRepository() {
        return slideResources(this);
    }
}
