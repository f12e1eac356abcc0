/*
 * Builds one of 24 dependency types for Dagger, with the type chosen by an integer kind fixed at
 * construction. Each call to get() reads the three injected providers once each, in the order
 * first, second, third. It casts each result to the parameter type the chosen constructor needs
 * and returns a newly constructed object, so nothing is cached here. Kinds 0 to 22 each map to one
 * constructor, and any other value builds a KeyboardColorProvider. The providers must be wired in
 * the order the chosen branch reads them; a provider yielding an incompatible type throws
 * ClassCastException at its cast.
 */
package app.newsfeed;

import android.content.Context;
import android.speech.SpeechRecognizer;

import androidx.lifecycle.MutableLiveData;

import app.activation.config.SlideResources;
import app.analytics2.Analytics;
import theme.BackgroundDrawableFactory;
import app.banner.BannerModel;
import app.chat.screen.KeyboardColorProvider;
import com.squareup.moshi.Moshi;
import app.home.HomeConfig;
import app.ime.bridge.CatalogSource;
import app.links.NetworkCheckInterceptor;
import logging.LoggingInterceptor;
import storage.LocalStorage;
import app.styles.ColorStyles;
import app.styles.KeyStyles;
import app.theme.ThemeProvider;
import app.theme3.ErrorBarBackground;
import ads.TimeProvider;
import app.topics.TopicAnalytics;
import app.topics.TopicAnalyticsTracker;

import chat.TopicSession;

import com.calsara.keyboard.features.mainApp.core.repository.NewsRepository;
import com.qualeren.keyboard.miviLor.internal.data.MiviLorDatabase;
import com.qualeren.sdk.MochaSdkConfig;
import com.qualeren.sdk.events.internal.data.EventUserIdStore;
import com.qualeren.sdk.events.internal.data.EventsConfigHolder;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.route.DeepLinkHandler;
import com.qualeren.sdk.internal.framework.route.IntentHandler;
import com.qualeren.sdk.internal.framework.route.Navigator;
import com.qualeren.sdk.internal.framework.route.PackageNameHandler;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.internal.repository.search.SuggestionApi;
import com.qualeren.sdk.internal.repository.search.SuggestionRepository;
import com.qualeren.sdk.internal.repository.search.SuggestionsParser;
import com.qualeren.sdk.sync.SyncWorkerLauncher;
import com.qualeren.sdk.sync.SyncController;
import com.qualeren.sdk.sync.SyncLog;
import com.qualeren.sdk.sync.SyncStatusRepository;
import com.qualeren.sdk.sync.SyncSettings;
import com.qualeren.sdk.vibes.VibesRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import emoji.vibes.EmojiRepository;
import emoji.vibes.EmojiSearchEngine;

import app.toolbar.ButtonIconDrawableFactory;

import mivilor.MiviLorApiClientFactory;
import mivilor.MiviLorStyles;
import cache.SocialHubCache;
import mivilor.data.MiviLorService;
import mivilor.data.MiviLorSettings;

import speech.SpeechAnalytics;
import speech.SpeechRecognitionListener;
import speech.SpeechRecognizerRecorder;
import speech.SpeechToTextProcessor;

public final class ServiceProvider implements dagger.internal.Factory {
    /**
     * Kinds 0 through 22 each build one type, and every other value, negatives included, builds a
     * KeyboardColorProvider.
     */
    public final int kindIndex;
    /**
     * What each provider supplies depends on kindIndex: for kind 0 the first yields a
     * NetworkCheckInterceptor, for kind 1 a NewsRepository, and for kind 12 a ClientPreferences.
     */
    public final javax.inject.Provider firstProvider;
    /**
     * For kind 12 this provider must yield a String, the only branch whose input is a plain
     * string.
     */
    public final javax.inject.Provider secondProvider;
    /**
     * For kind 16 this provider's result is cast to MutableLiveData with no element type, so only
     * the container type is checked at that point.
     */
    public final javax.inject.Provider thirdProvider;

    /**
     * The kind comes last while the providers are positional, so whatever creates this factory
     * must pass them in the order the chosen branch reads them.
     */
    public ServiceProvider(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, int kind) {
        this.kindIndex = kind;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    // The kind selects which dependency is built from the three providers.
    @Override
    public final Object get() {
        int kind = kindIndex;
        javax.inject.Provider third = thirdProvider;
        javax.inject.Provider second = secondProvider;
        javax.inject.Provider first = firstProvider;
        // Provider position does not follow type. Context comes from the first provider in kinds
        // 2, 4 and 15, the second in kinds 5 and 6, and the third in kinds 3, 8, 10, 21 and the
        // default branch.
        switch (kind) {
            case 0:
                {
                    // Kind 7 reads the same three types in the same order but builds a
                    // MiviLorApiClientFactory instead of SdkDependencies.
                    NetworkCheckInterceptor noNetworkInterceptor = (NetworkCheckInterceptor) first.get();
                    LoggingInterceptor loggingInterceptor = (LoggingInterceptor) second.get();
                    MochaSdkConfig monetizationConfig = (MochaSdkConfig) third.get();
                    return new SdkDependencies(noNetworkInterceptor, loggingInterceptor, monetizationConfig);
                }
            case 1:
                {
                    NewsRepository newsRepository = (NewsRepository) first.get();
                    ThemeProvider themeProvider = (ThemeProvider) second.get();
                    HomeConfig homeConfig = (HomeConfig) third.get();
                    return new BannerModel(newsRepository, themeProvider, homeConfig);
                }
            case 2:
                {
                    // Kinds 2 and 18 both take a Moshi second and a CoroutineDispatcher third;
                    // only the first input differs, Context here versus DatabaseHolder there.
                    Context context = (Context) first.get();
                    Moshi clientWrapper = (Moshi) second.get();
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) third.get();
                    return new SlideResources(context, clientWrapper, ioDispatcher);
                }
            case 3:
                {
                    // Providers arrive as theme, colors, context, but the constructor takes
                    // context first, so the order is rearranged here. Kinds 8 and 10 and the
                    // default branch follow the same pattern.
                    ThemeProvider themeProvider = (ThemeProvider) first.get();
                    ColorStyles colorStyles = (ColorStyles) second.get();
                    Context context = (Context) third.get();
                    return new ButtonIconDrawableFactory(context, themeProvider, colorStyles);
                }
            case 4:
                {
                    // Here Context comes from the first provider, so the reads line up with the
                    // constructor's parameter order.
                    Context context = (Context) first.get();
                    ThemeProvider themeProvider = (ThemeProvider) second.get();
                    ColorStyles colorStyles = (ColorStyles) third.get();
                    return new KeyStyles(context, themeProvider, colorStyles);
                }
            case 5:
                {
                    // The only branch that takes an EmojiRepository; it also reads Context from
                    // the second provider, unlike most branches.
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) first.get();
                    Context context = (Context) second.get();
                    EmojiRepository emojiRepository = (EmojiRepository) third.get();
                    return new EmojiSearchEngine(ioDispatcher, context, emojiRepository);
                }
            case 6:
                {
                    // Same three inputs as kind 3, but Context comes from the second provider
                    // instead of the third, so the wiring for these two kinds must differ
                    // accordingly.
                    ThemeProvider themeProvider = (ThemeProvider) first.get();
                    Context context = (Context) second.get();
                    ColorStyles colorStyles = (ColorStyles) third.get();
                    return new BackgroundDrawableFactory(context, themeProvider, colorStyles);
                }
            case 7:
                {
                    NetworkCheckInterceptor noNetworkInterceptor = (NetworkCheckInterceptor) first.get();
                    LoggingInterceptor loggingInterceptor = (LoggingInterceptor) second.get();
                    MochaSdkConfig monetizationConfig = (MochaSdkConfig) third.get();
                    return new MiviLorApiClientFactory(noNetworkInterceptor, loggingInterceptor, monetizationConfig);
                }
            case 8:
                {
                    ThemeProvider themeProvider = (ThemeProvider) first.get();
                    ColorStyles colorStyles = (ColorStyles) second.get();
                    Context context = (Context) third.get();
                    return new MiviLorStyles(context, themeProvider, colorStyles);
                }
            case 9:
                {
                    // The MiviLor service, database and settings are read only by this branch.
                    MiviLorService miviLorService = (MiviLorService) first.get();
                    MiviLorDatabase database = (MiviLorDatabase) second.get();
                    MiviLorSettings miviLorSettings = (MiviLorSettings) third.get();
                    return new SocialHubCache(miviLorService, database, miviLorSettings);
                }
            case 10:
                {
                    ThemeProvider themeProvider = (ThemeProvider) first.get();
                    ColorStyles colorStyles = (ColorStyles) second.get();
                    Context context = (Context) third.get();
                    return new ErrorBarBackground(context, themeProvider, colorStyles);
                }
            case 11:
                {
                    // Depends on a ConfigRepository, the type kind 12 builds, as does kind 14.
                    // Moshi is read first here but second in kinds 2 and 18.
                    Moshi clientWrapper = (Moshi) first.get();
                    ConfigRepository configRepository = (ConfigRepository) second.get();
                    EventUserIdStore eventUserIdStore = (EventUserIdStore) third.get();
                    return new EventsConfigHolder(clientWrapper, configRepository, eventUserIdStore);
                }
            case 12:
                {
                    ClientPreferences clientPreferences = (ClientPreferences) first.get();
                    // A null from this provider passes the String cast and reaches the constructor
                    // as null.
                    String rootCampaignId = (String) second.get();
                    LocaleDetector localeDetector = (LocaleDetector) third.get();
                    return new ConfigRepository(clientPreferences, rootCampaignId, localeDetector);
                }
            case 13:
                {
                    // The three handlers are read in the same order as the Navigator constructor's
                    // parameters.
                    DeepLinkHandler deepLinkHandler = (DeepLinkHandler) first.get();
                    PackageNameHandler packageNameHandler = (PackageNameHandler) second.get();
                    IntentHandler intentHandler = (IntentHandler) third.get();
                    return new Navigator(deepLinkHandler, packageNameHandler, intentHandler);
                }
            case 14:
                {
                    ConfigRepository configRepository = (ConfigRepository) first.get();
                    SuggestionApi suggestionApi = (SuggestionApi) second.get();
                    SuggestionsParser suggestionsParser = (SuggestionsParser) third.get();
                    return new SuggestionRepository(configRepository, suggestionApi, suggestionsParser);
                }
            case 15:
                {
                    // The SyncWorkerLauncher used here is the type kind 17 constructs; both kinds also take
                    // a SyncLog.
                    Context context = (Context) first.get();
                    SyncLog syncLog = (SyncLog) second.get();
                    SyncWorkerLauncher adFactory = (SyncWorkerLauncher) third.get();
                    return new SyncController(context, syncLog, adFactory);
                }
            case 16:
                {
                    // Kinds 12 and 16 both read ClientPreferences from the first provider, and
                    // kinds 16 and 18 both take a DatabaseHolder, from different positions.
                    ClientPreferences clientPreferences = (ClientPreferences) first.get();
                    DatabaseHolder databaseHolder = (DatabaseHolder) second.get();
                    MutableLiveData lifecycleRef = (MutableLiveData) third.get();
                    return new SyncStatusRepository(clientPreferences, databaseHolder, lifecycleRef);
                }
            case 17:
                {
                    // SyncLog is read first here but second in kind 15, so the two sync branches
                    // need differently ordered wiring.
                    SyncLog syncLog = (SyncLog) first.get();
                    WorkManagerProvider workManagerProvider = (WorkManagerProvider) second.get();
                    SyncSettings syncSettings = (SyncSettings) third.get();
                    return new SyncWorkerLauncher(syncLog, workManagerProvider, syncSettings);
                }
            case 18:
                {
                    DatabaseHolder databaseHolder = (DatabaseHolder) first.get();
                    Moshi clientWrapper = (Moshi) second.get();
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) third.get();
                    return new VibesRepository(databaseHolder, clientWrapper, ioDispatcher);
                }
            case 19:
                {
                    // The first provider must yield an kotlin.jvm.functions.Function0; kind 20 expects the same.
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) first.get();
                    CatalogSource catalogSource = (CatalogSource) second.get();
                    SpeechAnalytics speechAnalytics = (SpeechAnalytics) third.get();
                    return new SpeechToTextProcessor(function0, catalogSource, speechAnalytics);
                }
            case 20:
                {
                    // Same Function0 first input as kind 19, paired here with a platform
                    // SpeechRecognizer and its listener.
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) first.get();
                    SpeechRecognizer speechRecognizer = (SpeechRecognizer) second.get();
                    SpeechRecognitionListener listener = (SpeechRecognitionListener) third.get();
                    return new SpeechRecognizerRecorder(function0, speechRecognizer, listener);
                }
            case 21:
                {
                    // LocalStorage, read second here, is the first input of kind 22.
                    Analytics analytics = (Analytics) first.get();
                    LocalStorage localStorage = (LocalStorage) second.get();
                    Context context = (Context) third.get();
                    return new TopicAnalyticsTracker(analytics, localStorage, context);
                }
            case 22:
                {
                    LocalStorage localStorage = (LocalStorage) first.get();
                    TimeProvider timeProvider = (TimeProvider) second.get();
                    TopicAnalytics topicAnalytics = (TopicAnalytics) third.get();
                    return new TopicSession(localStorage, timeProvider, topicAnalytics);
                }
            default:
                {
                    // Reached for any kind outside 0 to 22. Inputs are ordered theme, colors,
                    // context as in kind 3, and rearranged to put context first for the
                    // constructor.
                    ThemeProvider themeProvider = (ThemeProvider) first.get();
                    ColorStyles colorStyles = (ColorStyles) second.get();
                    Context context = (Context) third.get();
                    return new KeyboardColorProvider(context, themeProvider, colorStyles);
                }
        }
    }
}
