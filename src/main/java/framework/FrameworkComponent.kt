/*
 * Holds the values passed in at construction and exposes the SDK's shared services as javax.inject
 * Providers. Most providers are built with single, which wraps a creation lambda in Dagger's
 * DoubleCheck, so each service is created on its first get and the same instance is returned
 * afterwards. A lambda that calls another provider's get creates that dependency at the same
 * moment. Many fields are second names for one object or provider, so every name yields the same
 * instance. createLinksHandler and linkFactory are the exceptions and build a new MochaLinkFactory
 * on each call.
 */
package framework

import android.content.Context
import android.os.Build
import androidx.fragment.app.b1_2
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.SyncStatus
import com.qualeren.sdk.internal.framework.analytics.AnalyticsTracker
import com.qualeren.sdk.internal.framework.analytics.ImpressionValue
import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.qualeren.sdk.internal.framework.data.ChangeSubject
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import com.qualeren.sdk.internal.framework.data.LocaleDetector
import com.qualeren.sdk.internal.framework.data.StopwordsLoader
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.ime.ImeContext
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory
import com.qualeren.sdk.internal.framework.links.SignedLinkBuilder
import com.qualeren.sdk.internal.framework.security.RsaKeystoreSigner
import com.qualeren.sdk.internal.framework.security.SignerHolder
import com.qualeren.sdk.internal.framework.ml.MlSyncController
import com.qualeren.sdk.internal.framework.route.BrandClickRouter
import com.qualeren.sdk.internal.framework.route.DeepLinkHandler
import com.qualeren.sdk.internal.framework.route.DefaultIntentHandler
import com.qualeren.sdk.internal.framework.route.Navigator
import com.qualeren.sdk.internal.framework.route.PackageNameHandler
import com.qualeren.sdk.internal.framework.route.ProductClickRouter
import com.qualeren.sdk.internal.framework.route.QuickLinkClickRouter
import com.qualeren.sdk.internal.framework.route.RouteSettings
import com.qualeren.sdk.internal.framework.route.RouteState
import com.qualeren.sdk.internal.framework.triggers.TriggerEvaluator
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import com.qualeren.sdk.internal.repository.search.SearchRepository2
import com.squareup.moshi.Moshi
import core.CoreComponent
import dagger.internal.DoubleCheck
import experiments.TestVariant
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import javax.inject.Provider

/**
 * The SDK's shared component: what MochaSdk.start passes in, and one instance of each shared
 * service, built on first use. Every other SDK component is built from it.
 */
class FrameworkComponent(
    @JvmField val module: b1_2,
    @JvmField val core: CoreComponent,
    @JvmField val clientPreferences: ClientPreferences,
    @JvmField val json: Moshi,
    @JvmField val campaignId: String,
    @JvmField val testVariant: TestVariant,
    @JvmField val api: BaseUrls,
    @JvmField val database: DatabaseHolder,
    @JvmField val syncStatusLiveData: MutableLiveData<SyncStatus>,
) {
    /**
     * The context is read through core on each use rather than stored; the lambdas below read it
     * only when their provider is first asked.
     */
    private val context: Context get() = core.context

    /** The core component, the database holder and the JSON client themselves, as the Java callers read them. */
    @JvmField val ownerRef: CoreComponent = core
    /**
     * Despite its name this is the DatabaseHolder itself, the same object as database, not a
     * Provider.
     */
    @JvmField val databaseProvider: DatabaseHolder = database
    /**
     * posts and postsProvider both refer to the same Moshi instance as json.
     */
    @JvmField val posts: Moshi = json
    @JvmField val postsProvider: Moshi = json
    @JvmField val localeDetectorProvider: Provider<LocaleDetector> =
        single { LocaleDetector(context, clientPreferences) }
    /**
     * The first get here also calls localeDetectorProvider.get, so ConfigRepository and any other
     * reader share one LocaleDetector.
     */
    @JvmField val configRepositoryProvider: Provider<ConfigRepository> =
        single { ConfigRepository(clientPreferences, campaignId, localeDetectorProvider.get()) }
    @JvmField val workSchedulerProvider: Provider<WorkManagerProvider> = single { WorkManagerProvider(context) }

    /** The user agent that the SDK's clients send. */
    @JvmField val installIdProvider: Provider<String> = single {
        // If the package lookup throws, the version is null and the string shows it as "null". The
        // string is built once, giving for example "pkg/1.0 (Android; 34; brand; model; en-US)
        // com.qualeren.sdk".
        val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
        "${context.packageName}/$version (Android; ${Build.VERSION.SDK_INT}; ${Build.BRAND}; ${Build.MODEL}; " +
            "${Locale.getDefault().toLanguageTag()}) com.qualeren.sdk"
    }
    @JvmField val dataRepositoryProvider: Provider<ChangeSubject> = single { ChangeSubject() }
    /**
     * A single PublishSubject is shared, so every subscriber sees the events sent through it after
     * it subscribed.
     */
    @JvmField val eventSubjectProvider: Provider<PublishSubject<Any>> = single { PublishSubject.create<Any>() }
    @JvmField val stopwordsLoaderProvider: Provider<StopwordsLoader> = single { StopwordsLoader(context) }
    /**
     * This is the same provider as stopwordsLoaderProvider, so both names give one
     * StopwordsLoader.
     */
    @JvmField val stopwordsProvider: Provider<StopwordsLoader> = stopwordsLoaderProvider
    @JvmField val mlSyncProvider: Provider<MlSyncController> = single { MlSyncController(database, syncStatusLiveData) }
    @JvmField val searchRepositoryProvider: Provider<SearchRepository2> = single { SearchRepository2(database, json) }
    @JvmField val submitPressedEmitter: Provider<PublishSubject<String>> = single { PublishSubject.create<String>() }

    /**
     * This provider is private and is read only by the three click routers below, which therefore
     * share one AnalyticsTracker.
     */
    private val analyticsTrackerProvider: Provider<AnalyticsTracker> = single { AnalyticsTracker(database) }
    private val navigatorProvider: Provider<Navigator> = single {
        val intentHandler = DefaultIntentHandler(context)
        // A single DefaultIntentHandler is given to the deep-link handler, the package-name
        // handler and the Navigator itself.
        Navigator(DeepLinkHandler(context, intentHandler), PackageNameHandler(context, intentHandler), intentHandler)
    }
    @JvmField val triggerEvaluatorProvider: Provider<TriggerEvaluator> = single { TriggerEvaluator(context) }
    @JvmField val imeContextProvider: Provider<ImeContext> = single { ImeContext() }
    /**
     * The signer is created inside the lambda, so it is created once, together with the
     * SignedLinkBuilder.
     */
    @JvmField val linksProvider: Provider<SignedLinkBuilder> =
        single { SignedLinkBuilder(configRepositoryProvider.get(), SignerHolder(RsaKeystoreSigner()), clientPreferences, api) }
    @JvmField val quickLinksSubjectProvider: Provider<PublishSubject<Any>> = single { PublishSubject.create<Any>() }

    /** A new link factory over the client preferences on each call. */
    fun createLinksHandler(): MochaLinkFactory = MochaLinkFactory(clientPreferences)

    /**
     * Because this delegates to createLinksHandler, callers get separate factories that share only
     * clientPreferences.
     */
    fun linkFactory(): MochaLinkFactory = createLinksHandler()

    @JvmField val linkRouteProvider: Provider<QuickLinkClickRouter> =
        single { QuickLinkClickRouter(navigatorProvider.get(), analyticsTrackerProvider.get()) }
    /**
     * routerProvider, linkRouteProvider and quickLinkClickRouter are one provider and therefore
     * one QuickLinkClickRouter.
     */
    @JvmField val routerProvider: Provider<QuickLinkClickRouter> = linkRouteProvider
    @JvmField val contentRouteProvider: Provider<RouteState> =
        single { RouteState(configRepositoryProvider.get(), navigatorProvider.get()) }
    @JvmField val productRouteProvider: Provider<ProductClickRouter> =
        single { ProductClickRouter(navigatorProvider.get(), analyticsTrackerProvider.get()) }
    @JvmField val searchRouteProvider: Provider<BrandClickRouter> =
        single { BrandClickRouter(navigatorProvider.get(), analyticsTrackerProvider.get()) }
    @JvmField val shopRouteProvider: Provider<RouteSettings> =
        single { RouteSettings(configRepositoryProvider.get(), navigatorProvider.get()) }
    /**
     * The advert and shop names share one RouteSettings, which routeSettings below also returns.
     */
    @JvmField val advertRouteProvider: Provider<RouteSettings> = shopRouteProvider

    /** The routers under the names that the search widget's dependencies read. */
    @JvmField val brandClickRouter: Provider<BrandClickRouter> = searchRouteProvider
    /**
     * These fields add no new providers; each one is an earlier provider under another name.
     */
    @JvmField val productClickRouter: Provider<ProductClickRouter> = productRouteProvider
    @JvmField val quickLinkClickRouter: Provider<QuickLinkClickRouter> = linkRouteProvider
    @JvmField val routeState: Provider<RouteState> = contentRouteProvider
    @JvmField val routeSettings: Provider<RouteSettings> = shopRouteProvider
    /**
     * A single ImpressionValue is shared by all readers of this provider.
     */
    @JvmField val impressionValueProvider: Provider<ImpressionValue> = single { ImpressionValue() }
    /** The search widget's debounced analytics events and its personalised-search events, one each per SDK start. */
    @JvmField val routeDebouncer: Provider<com.qualeren.sdk.internal.framework.route.RouteDebouncer> =
        single { com.qualeren.sdk.internal.framework.route.RouteDebouncer() }
    /**
     * As with routeDebouncer, one PersonalisedSearchRouter is created per component.
     */
    @JvmField val personalisedSearchRouter: Provider<com.qualeren.sdk.internal.framework.route.PersonalisedSearchRouter> =
        single { com.qualeren.sdk.internal.framework.route.PersonalisedSearchRouter() }

    /**
     * This returns the same ConfigRepository that configRepositoryProvider holds, creating it on
     * the first call.
     */
    fun clientConfigLoader(): ConfigRepository = configRepositoryProvider.get()

    /**
     * create runs on the first get, and its result is cached for all later calls, including calls
     * from other threads.
     */
    private fun <T> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })
}
