/*
 * get switches on factoryId, which is fixed at construction. It calls the first provider and then
 * the second (case 7 calls only the first), casts their values and returns a newly constructed
 * object on every call. Any id outside 0 to 27 reaches the default branch and yields SyncSettings.
 * Case 2 is the only branch that does more than call a constructor: it builds a DatadogTracker,
 * initialises the Datadog SDK through static fields of f7.c_2 unless a flag shows this already
 * happened, then attaches a log handler and registers the tracker with the Analytics value. A
 * provider whose value has the wrong type surfaces as a ClassCastException at the cast.
 */
package app.keyboard2;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;

import app.activation.ActivationLauncher;
import app.analytics.datadog.DatadogTracker;
import app.analytics2.Analytics;
import app.keyboard.session.AppContextHolder;
import app.keyboard.session.AnalyticsEventSink;
import app.links.TimeContext;
import app.links.ToastNotifier;
import app.links.TouchPointTracker;
import app.styles.DrawableFactory;
import app.styles.KeyStyles;
import app.theme.ThemeProvider;
import app.network2.NetworkMonitor;
import app.themepicker.ThemePickerPresenter;
import emoji.EmojiCache;
import emoji.EmojiCacheFactory;
import mivilor.MiviLorApiClientFactory;
import mivilor.MiviLorComponents;
import cache.SocialHubCache;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.sdk.MochaSdkConfig;
import com.qualeren.sdk.di.SdkDependencies;
import com.qualeren.sdk.emoji.DefaultEmojiCompatProvider;
import com.qualeren.sdk.emoji.data.EmojiDataStore;
import com.qualeren.sdk.emoji.data.EmojiDatabaseRepository;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsTracker;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.data.StopwordsLoader;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.links.LinkFactory;
import com.qualeren.sdk.internal.framework.ml.MlSyncController;
import com.qualeren.sdk.internal.framework.route.BrandClickRouter;
import com.qualeren.sdk.internal.framework.route.DeepLinkHandler;
import com.qualeren.sdk.internal.framework.route.IntentHandler;
import com.qualeren.sdk.internal.framework.route.Navigator;
import com.qualeren.sdk.internal.framework.route.PackageNameHandler;
import com.qualeren.sdk.internal.framework.route.ProductClickRouter;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickRouter;
import com.qualeren.sdk.internal.framework.route.RouteSettings;
import com.qualeren.sdk.internal.framework.route.RouteState;
import com.qualeren.sdk.internal.repository.search.LinkSearchSource;
import com.qualeren.sdk.internal.repository.search.RecentSearchesSource;
import com.qualeren.sdk.internal.repository.search.SearchTermsAdapter;
import com.qualeren.sdk.shop.MochaShopSdk;
import com.qualeren.sdk.sync.SyncSettings;
import com.qualeren.sdk.user.UserPreferences;
import com.qualeren.sdk.vibes.VibesRepository;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

// Builds one of several dependencies from two providers, chosen by factoryId.
public final class ServiceFactory implements dagger.internal.Factory {
    /**
     * Set by whoever constructs the factory and never changed by get, so one instance always
     * builds the same type.
     */
    public final int factoryId;
    /**
     * get calls these providers on every invocation instead of keeping their values.
     */
    public final javax.inject.Provider firstDependency;
    public final javax.inject.Provider secondDependency;

    public ServiceFactory(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, int factoryId) {
        this.factoryId = factoryId;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object get() {
        switch (this.factoryId) {
            case 0:
                return new OnboardingNavigator((ActivationActivity) this.firstDependency.get(), (ActivationLauncher) this.secondDependency.get());
            case 1:
                return new AppContextHolder((Context) this.firstDependency.get(), (MochaSdkConfig) this.secondDependency.get());
            case 2:
                Analytics analytics = (Analytics) this.firstDependency.get();
                Context context = (Context) this.secondDependency.get();
                DatadogTracker tracker = new DatadogTracker();
                // Both strings are read from the context's resources on each case 2 call. The
                // token also feeds the instance-id hash below.
                String clientToken = context.getString(R.string.mocha_analytics_datadog_token);
                String environment = context.getString(R.string.mocha_analytics_datadog_env);
                // The credentials hold the two resource strings and are handed to the c9.a_2 core
                // only when a hash has been produced.
                g7.g_2 credentials = new g7.g_2(clientToken, environment);
                g7.c_2 logsConfig = g7.f_2.i;
                g7.d_2 rumConfig = g7.f_2.l;
                // The empty map becomes the last argument of the g7.f_2 built below.
                java.util.Map additionalConfig = kotlin.collections.MapsKt.emptyMap();
                g7.a_2 coreConfig = g7.f_2.h;
                u8.a_2[] noPlugins = new u8.a_2[0];
                qn.d_2 registry = new qn.d_2();
                q6.c_2.k(g7.f_2.g, noPlugins, registry);
                c9.e_2 internalLogger = a8.b_2.a;
                a9.f_2 userTarget = a9.f_2.USER;
                Locale locale = Locale.US;
                internalLogger.a(5, userTarget,
                        com.google.android.gms.internal.pal.a_2.v(new Object[]{"RUM", "trackInteractions"}, 2,
                                locale,
                                "The %s feature has been disabled in your Configuration.Builder, but you're trying to edit the RUM configuration with the %s() method.",
                                "format(locale, this, *args)"));
                // EU1's string field b feeds both the g7.c_2 built here and the g7.d_2.m1 call,
                // while the constant itself goes into g7.a_2.a.
                f7.d_2 site = f7.d_2.EU1;
                List logsPlugins = logsConfig.c;
                String endpointUrl = site.b;
                c8.a_2 logsEventMapper = logsConfig.d;
                g7.c_2 siteLogsConfig = new g7.c_2(endpointUrl, logsPlugins, logsEventMapper);
                g7.d_2.m1(rumConfig, site.b, 0.0F, 0.0F, null, 4094);
                g7.a_2 siteCoreConfig = g7.a_2.a(coreConfig, 0, 0, site, 510);
                g7.f_2 configuration = new g7.f_2(siteCoreConfig, siteLogsConfig, null, null, null, additionalConfig);
                // f7.c_2.c is a static AtomicBoolean. Once it is true, any later case 2 call, from
                // this or another factory instance, skips initialisation and goes straight to the
                // logger setup.
                AtomicBoolean initialized = f7.c_2.c;
                e8.b_2 featureScope = null;
                // When the flag is already set, no core is created here and f7.c_2.a is left as an
                // earlier initialisation stored it.
                if (initialized.get()) {
                    internalLogger.a(4, userTarget, "The Datadog library has already been initialized.");
                } else {
                    // The SDK instance id is the SHA-256 of the token and the site.
                    String hashInput = clientToken + configuration.a.i.a;
                    String instanceId;
                    try {
                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                        // Encoding explicitly as UTF-8 fixes the bytes that are hashed, so the
                        // same token and site string give the same id whatever the device's
                        // default charset.
                        byte[] bytes = hashInput.getBytes(kotlin.text.Charsets.UTF_8);
                        digest.update(bytes);
                        byte[] hashBytes = digest.digest();
                        // joinToString with an empty separator, prefix and postfix, and limit -1
                        // (no limit, so the "..." is never used) writes each byte as two lowercase
                        // hex digits. %02x formats a negative byte as its unsigned value, so -1
                        // becomes ff, and the 32-byte SHA-256 digest gives a 64-character id.
                        instanceId = kotlin.collections.ArraysKt.joinToString(hashBytes, "", "", "", -1, "...", b -> String.format(Locale.US, "%02x", b));
                    } catch (NoSuchAlgorithmException exception) {
                        a8.b_2.a.a(5, userTarget, "Cannot generate SHA-256 hash.", exception);
                        instanceId = null;
                    }
                    // Without an id the flag stays false, so the check after this block fails and
                    // the tracker is returned with no log handler and no registration.
                    if (instanceId == null) {
                        a8.b_2.a.a(5, userTarget,
                                "Cannot create SDK instance ID, stopping SDK initialization.");
                    } else {
                        c9.a_2 newCore = new c9.a_2(context, credentials, configuration, instanceId);
                        // The core is stored in f7.c_2.a and d() is called before the flag is set,
                        // so any thread that reads the flag as true also sees the stored core.
                        f7.c_2.a = newCore;
                        newCore.d();
                        initialized.set(true);
                    }
                }
                // The flag is re-read after the block, so both a fresh initialisation and one done
                // by an earlier call reach the logger setup; only a failed initialisation skips
                // it.
                if (f7.c_2.c.get()) {
                    a9.j_2 registeredCore = f7.c_2.a;
                    c9.a_2 core;
                    // f7.c_2.a is typed a9.j_2. Only a c9.a_2 value yields a core, and any other
                    // value is treated as no core.
                    if (registeredCore instanceof c9.a_2) {
                        core = (c9.a_2) registeredCore;
                    } else {
                        core = null;
                    }
                    h7.a_2 logsFeature;
                    if (core == null) {
                        logsFeature = null;
                    } else {
                        logsFeature = core.a();
                    }
                    if (core != null) {
                        featureScope = core.d;
                    }
                    h8.c_2 logHandler;
                    // All three are needed to build an h8.b_2. If any is missing, a message is
                    // logged and a tc.e_2 is used as the handler instead.
                    if (core != null && logsFeature != null && featureScope != null) {
                        String serviceName = logsFeature.m;
                        String loggerName = logsFeature.o;
                        f8.a_2 logGenerator = new f8.a_2(loggerName);
                        g9.f_2 writer = featureScope.b;
                        qg.a_2 sampler = new qg.a_2();
                        // The handler is built from logsFeature's m and o strings, featureScope.b,
                        // false and a new qg.a_2.
                        logHandler = new h8.b_2(serviceName, logGenerator, core, writer, false, sampler);
                    } else {
                        a8.b_2.a.a(5, userTarget,
                                "You're trying to create a Logger instance, but the SDK was not yet initialized. This Logger will not be able to send any messages. Please initialize the Datadog SDK first before creating a new Logger instance.\nPlease add the following code in your application's onCreate() method:\nval credentials = Credentials(\"<CLIENT_TOKEN>\", \"<ENVIRONMENT>\", \"<VARIANT>\", \"<APPLICATION_ID>\")\nDatadog.initialize(context, credentials, configuration, trackingConsent);");
                        logHandler = new tc.e_2();
                    }
                    // The cast on the next line requires the Analytics value to implement
                    // AnalyticsEventSink, or get throws ClassCastException there. loggerHolder is
                    // set before registration, so the tracker already holds its handler when it is
                    // registered.
                    tracker.loggerHolder = new d8.a_2(logHandler);
                    ((AnalyticsEventSink) analytics).registerCallbacks$shared_release(tracker);
                }
                // Returned on every path, so callers get a DatadogTracker even when initialisation
                // failed, though then its loggerHolder is unset and it is not registered.
                return tracker;
            case 3:
                Context context2 = (Context) this.firstDependency.get();
                Handler handler = (Handler) this.secondDependency.get();
                // Cases 3 and 11 build a NetworkMonitor from the same argument types, and each get
                // creates a separate instance.
                return new NetworkMonitor(context2, handler);
            case 4:
                Context context3 = (Context) this.firstDependency.get();
                KeyStyles keyStyles = (KeyStyles) this.secondDependency.get();
                return new DrawableFactory(context3, keyStyles);
            case 5:
                MiviLorApiClientFactory miviLorApiClientFactory = (MiviLorApiClientFactory) this.firstDependency.get();
                SocialHubCache miviLorCache = (SocialHubCache) this.secondDependency.get();
                return new MiviLorComponents(miviLorApiClientFactory, miviLorCache);
            case 6:
                ThemeProvider themeProvider = (ThemeProvider) this.firstDependency.get();
                Analytics analytics2 = (Analytics) this.secondDependency.get();
                return new ThemePickerPresenter(themeProvider, analytics2);
            case 7:
                Context context4 = (Context) this.firstDependency.get();
                // The second provider is passed on without being called, so this case never calls
                // secondDependency.get() and leaves producing that value to TimeContext.
                return new TimeContext(context4, this.secondDependency);
            case 8:
                Handler handler2 = (Handler) this.firstDependency.get();
                Context context5 = (Context) this.secondDependency.get();
                return new app.links.LongClickHandler(handler2, context5);
            case 9:
                Context context6 = (Context) this.firstDependency.get();
                Handler handler3 = (Handler) this.secondDependency.get();
                return new ToastNotifier(context6, handler3);
            case 10:
                ToastNotifier toastNotifier = (ToastNotifier) this.firstDependency.get();
                EmojiCacheFactory emojiCacheFactory = (EmojiCacheFactory) this.secondDependency.get();
                // Takes a ToastNotifier, the type case 9 returns; which instance arrives depends
                // only on the first provider.
                return new EmojiCache(toastNotifier, emojiCacheFactory);
            case 11:
                Context context7 = (Context) this.firstDependency.get();
                Handler handler4 = (Handler) this.secondDependency.get();
                // Same argument order and types as case 3; only the id differs.
                return new NetworkMonitor(context7, handler4);
            case 12:
                UserPreferences preferences = (UserPreferences) this.firstDependency.get();
                VibesRepository vibesRepository = (VibesRepository) this.secondDependency.get();
                return new SdkDependencies(preferences, vibesRepository);
            case 13:
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.firstDependency.get();
                Context context8 = (Context) this.secondDependency.get();
                return new DefaultEmojiCompatProvider(ioDispatcher, context8);
            case 14:
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher2 = (kotlinx.coroutines.CoroutineDispatcher) this.firstDependency.get();
                EmojiDataStore emojiDataStore = (EmojiDataStore) this.secondDependency.get();
                return new EmojiDatabaseRepository(ioDispatcher2, emojiDataStore);
            case 15:
                Context context9 = (Context) this.firstDependency.get();
                ClientPreferences clientPreferences = (ClientPreferences) this.secondDependency.get();
                return new LocaleDetector(context9, clientPreferences);
            case 16:
                DatabaseHolder databaseHolder = (DatabaseHolder) this.firstDependency.get();
                // The second value is cast to MutableLiveData, so its provider must supply one.
                androidx.lifecycle.MutableLiveData lifecycleOwner = (androidx.lifecycle.MutableLiveData) this.secondDependency.get();
                return new MlSyncController(databaseHolder, lifecycleOwner);
            case 17:
                Navigator navigator = (Navigator) this.firstDependency.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.secondDependency.get();
                // Cases 17, 20 and 21 share the argument order Navigator then AnalyticsTracker and
                // differ only in the router they build.
                return new BrandClickRouter(navigator, analyticsTracker);
            case 18:
                Context context10 = (Context) this.firstDependency.get();
                IntentHandler intentHandler = (IntentHandler) this.secondDependency.get();
                return new DeepLinkHandler(context10, intentHandler);
            case 19:
                Context context11 = (Context) this.firstDependency.get();
                IntentHandler intentHandler2 = (IntentHandler) this.secondDependency.get();
                return new PackageNameHandler(context11, intentHandler2);
            case 20:
                Navigator navigator2 = (Navigator) this.firstDependency.get();
                AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) this.secondDependency.get();
                return new ProductClickRouter(navigator2, analyticsTracker2);
            case 21:
                Navigator navigator3 = (Navigator) this.firstDependency.get();
                AnalyticsTracker analyticsTracker3 = (AnalyticsTracker) this.secondDependency.get();
                return new QuickLinkClickRouter(navigator3, analyticsTracker3);
            case 22:
                ConfigRepository configRepository = (ConfigRepository) this.firstDependency.get();
                Navigator navigator4 = (Navigator) this.secondDependency.get();
                // Cases 22 and 23 likewise take ConfigRepository first and Navigator second.
                return new RouteSettings(configRepository, navigator4);
            case 23:
                ConfigRepository configRepository2 = (ConfigRepository) this.firstDependency.get();
                Navigator navigator5 = (Navigator) this.secondDependency.get();
                return new RouteState(configRepository2, navigator5);
            case 24:
                DatabaseHolder databaseHolder2 = (DatabaseHolder) this.firstDependency.get();
                LinkFactory linkFactory = (LinkFactory) this.secondDependency.get();
                // Cases 24 and 25 both take DatabaseHolder then LinkFactory, while case 26 takes
                // DatabaseHolder second.
                return new RecentSearchesSource(databaseHolder2, linkFactory);
            case 25:
                DatabaseHolder databaseHolder3 = (DatabaseHolder) this.firstDependency.get();
                LinkFactory linkFactory2 = (LinkFactory) this.secondDependency.get();
                return new LinkSearchSource(databaseHolder3, linkFactory2);
            case 26:
                StopwordsLoader stopwordsLoader = (StopwordsLoader) this.firstDependency.get();
                DatabaseHolder databaseHolder4 = (DatabaseHolder) this.secondDependency.get();
                return new SearchTermsAdapter(stopwordsLoader, databaseHolder4);
            case 27:
                ClientPreferences clientPreferences2 = (ClientPreferences) this.firstDependency.get();
                ProductClickRouter productClickRouter = (ProductClickRouter) this.secondDependency.get();
                // Takes a ProductClickRouter, the type case 20 returns, as its second value.
                return new MochaShopSdk(clientPreferences2, productClickRouter);
            // Every id not matched above, whether negative or above 27, lands here, so get never
            // throws for an unknown id.
            default:
                ClientPreferences clientPreferences3 = (ClientPreferences) this.firstDependency.get();
                ConfigRepository configRepository3 = (ConfigRepository) this.secondDependency.get();
                return new SyncSettings(clientPreferences3, configRepository3);
        }
    }
}
