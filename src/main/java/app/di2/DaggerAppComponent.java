package app.di2;

import android.content.Context;
import app.activation.config.SlideResources;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsConstants;
import app.client.ClientWrapper;
import app.injection2.InstanceHolder;
import app.injection2.Provider2;
import app.injection2.ScopedProviders;
import app.keyboard.session.AnalyticsFactory;
import app.keyboard.session.KeyboardDefaults;
import app.keyboard2.KeyboardEnabledChecker;
import app.links.LinkOpener;
import app.newsfeed.ServiceProvider;
import app.styles.ColorStyles;
import app.styles.KeyStyles;
import app.theme.ThemeProvider;
import app.theme2.ThemeModuleFactory;
import app.toolbar.ButtonIconDrawableFactory;
import app.wiring2.ServiceFactory;
import ads2.AdSizes;
import com.qualeren.sdk.MochaSdkConfig;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Root object graph holding app-wide providers built from the given context and SDK config.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Field initializers run before the constructor body, so self is already set when the body
     * reads it.
     */
    public final DaggerAppComponent self = this;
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

    public final InstanceHolder contextHolder;

    public DaggerAppComponent(ComponentHolder holder, Context context, MochaSdkConfig config) {
        this.context = context;
        this.config = config;
        this.keyProvider = ScopedProviders.scoped(CommonUtilsKt.keyHash21);
        // Must be assigned before the factories below read it. Reads through self skip the
        // compiler's definite-assignment check, so moving this later would pass null.
        contextHolder = InstanceHolder.of(context);
        this.linkOpenerProvider = ScopedProviders.scoped(new ServiceFactory(contextHolder, 24));
        this.dataProvider = ScopedProviders.scoped(new ServiceFactory(contextHolder, 3));
        this.analyticsProvider = ScopedProviders.scoped(new AnalyticsFactory(contextHolder, new app.keyboard2.ServiceFactory(this.self.contextHolder, InstanceHolder.of(config), 1), new ServiceFactory(self.contextHolder, 4), KeyboardDefaults.defaultSpecB, AnalyticsConstants.EXECUTOR, CommonUtilsKt.keyHash19, 0));
        // SwitchFactory index 0 builds a new ClientWrapper, which provideSlideResources expects
        // from this provider.
        this.workerProvider = ScopedProviders.scoped(new SwitchFactory(holder, 0));
        // storeFactory and settingsFactory are passed on unwrapped, unlike the providers wrapped
        // by ScopedProviders.scoped.
        this.storeFactory = new ServiceFactory(this.self.contextHolder, 9);
        this.cacheProvider = ScopedProviders.scoped(new ServiceFactory(this.self.contextHolder, 8));
        this.sessionProvider = ScopedProviders.scoped(CommonUtilsKt.keyHash22);
        this.settingsFactory = new ServiceProvider(contextHolder, workerProvider, sessionProvider, 2);
        this.settingsProvider = ScopedProviders.scoped(CommonUtilsKt.keyHash23);
        // Needs workerProvider, storeFactory, cacheProvider, settingsFactory, settingsProvider and
        // sessionProvider already assigned.
        this.editorProvider = ScopedProviders.scoped(new ThemeModuleFactory(contextHolder, workerProvider, storeFactory, cacheProvider, settingsFactory, settingsProvider, sessionProvider, 0));
        this.syncProvider = ScopedProviders.scoped(new app.keyboard2.ServiceFactory(this.self.contextHolder, CommonUtilsKt.keyHash19, 3));
        this.syncHelper = new app.keyboard2.ServiceFactory(analyticsProvider, this.self.contextHolder, 2);
        this.handlerProvider = ScopedProviders.scoped(AdSizes.smallAdSize);
    }

    /**
     * Static and not part of the interface; the casts throw if these providers yield other types.
     */
    public static SlideResources provideSlideResources(DaggerAppComponent component) {
        ClientWrapper providedInstance = (ClientWrapper) component.workerProvider.get();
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
}
