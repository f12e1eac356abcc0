/*
 * Exposes a process-wide SDK entry point whose start method, run on the main thread, builds one
 * dependency graph per feature and assigns each to a field of c_2 that later sections read back,
 * so the order of the sections in start matters. The framework graph, built around the database
 * holder, supplies most later sections with its config loader, JSON client, preferences and
 * providers. Once every graph exists, init is set and the public facade fields are assigned from
 * those graphs. Gated accessors resolve their object through an SdkLookup via performInitCheck,
 * which throws MochaSdkException until init is true. Shared state is the init flag, the lateinit
 * facade fields, the sync-status LiveData handed into the framework and sync graphs, and the
 * TraceRecorder entries that start opens, closes and logs.
 */
package com.qualeren.sdk

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Looper
import android.os.UserManager
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.b1_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.h0_2
import com.bumptech.glide.c_2
import com.google.android.gms.ads.MobileAds
import com.google.android.material.datepicker.d_2
import com.qualeren.sdk.adverts.MochaAdvertsSdk
import com.qualeren.sdk.analytics.MochaAnalyticsSdk
import com.qualeren.sdk.clipboard.ClipboardRepository
import com.qualeren.sdk.clipboard.MochaClipboardSdk
import com.qualeren.sdk.content.MochaContentSdk
import com.qualeren.sdk.di.FeaturesFactory
import com.qualeren.sdk.di.SdkDependencies
import com.qualeren.sdk.emoji.MochaEmojiSdk
import com.qualeren.sdk.emoji.di.EmojiModuleFactory
import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.MochaEventsSdk
import com.qualeren.sdk.events.di.EventsComponent
import com.qualeren.sdk.events.di.EventsModuleFactory
import com.qualeren.sdk.events.internal.data.DataProviderFactory
import com.qualeren.sdk.gifs.MochaGifsSdk
import com.qualeren.sdk.internal.InternalModule
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter
import com.qualeren.sdk.internal.SdkBootstrap
import com.qualeren.sdk.internal.TraceEntry
import com.qualeren.sdk.internal.TraceRecorder
import com.qualeren.sdk.internal.framework.api.ApiFactory
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.qualeren.sdk.internal.framework.api.response.ApiResponseAdapters
import com.qualeren.sdk.internal.framework.api.response.ApiTriggerConditionContextContextAdapter
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.database.AdEventsComponent
import com.qualeren.sdk.internal.framework.database.DatabaseConverters
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import removeads.RemoveAdsBuilder
import com.qualeren.sdk.internal.framework.database.TimestampDao
import com.qualeren.sdk.internal.framework.database.WorkQuery
import com.qualeren.sdk.internal.framework.database.sql.SqlFactories
import com.qualeren.sdk.internal.framework.ml.MlSyncController
import com.qualeren.sdk.internal.repository.location.LocationRepository
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import com.qualeren.sdk.ml.MachineLearningSdk
import com.qualeren.sdk.products.MochaProductsSdk
import com.qualeren.sdk.search.NightModeReceiver
import com.qualeren.sdk.search.SearchListener
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.shop.MochaShopSdk
import com.qualeren.sdk.sync.di.SyncComponentImpl
import com.qualeren.sdk.ump.di.UmpModuleFactory
import com.qualeren.sdk.ump.internal.ConsentInfoFactory
import com.qualeren.sdk.user.UserPreferences
import com.qualeren.sdk.vibes.VibesRepository
import com.jalbedor.removeAds.UpgradeSdk
import adevents.AdEventsModule
import admob.AdmobModule
import ads.AdmobProviders
import bindings.RecentSearchesBinding
import components.ClipboardComponent
import components.ContentComponent
import composite.CompositeFactory
import consent.UmpComponent
import contextual.ContextFactory
import core.CoreComponent
import core.CoreComponentHolder
import core.ModuleProviderFactory
import coroutines.CoroutineRunner
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import databases.DatabaseFactory
import experiments.TestVariant
import framework.FrameworkComponent
import graph.ComponentGraph
import graph.RepositoryGraph
import java.io.File
import javax.inject.Provider
import json.ClientWrapper
import app.links.AppLog
import logging.Loggers
import modules.DefaultModule
import pairs.PairFactory
import providers.SingleProviderFactory
import core.CoreComponentHolder as ComponentRegistry
import removeads.RemoveAdsModule
import serialization.ClientBuilder
import tracking.Tracker
import triples.TripleFactory
import tzdb.TzdbAssetInitializer
import tzdb.TzdbInit
import zone.ZoneRulesSetup

@Keep
object MochaSdk {

    /**
     * Returned by start when init is already true. Nothing is rebuilt and the trace state is left
     * untouched.
     */
    @Keep
    const val SDK_ALREADY_INITIALIZED: Int = -1

    /**
     * Returned when isDeviceLocked reports true. No graph is built and init stays false, so start
     * can be called again after the user unlocks.
     */
    @Keep
    const val SDK_INIT_FAILED_DEVICE_LOCKED: Int = -2

    /**
     * Returned only after every section has run, init has been set and the trace summary has been
     * written.
     */
    @Keep
    const val SDK_STARTED: Int = 0

    /**
     * Gate read by start and performInitCheck. It is set to true once inside start and is never
     * reset in this object.
     */
    private var init = false

    /**
     * Created from the config near the top of start. Its monetisationRepository and
     * locationRepository are filled in only after the repository graph exists. Reading this before
     * start throws UninitializedPropertyAccessException, not MochaSdkException.
     */
    lateinit var sdk: SdkBootstrap

    /**
     * These public facades are assigned at the end of start, after init is true. Read directly
     * before that, they throw UninitializedPropertyAccessException; the gated accessor functions
     * below throw MochaSdkException instead.
     */
    lateinit var configSdk: MochaSdkProperties
    lateinit var keyboardThemesSdk: MochaSdkKeyboardThemes
    lateinit var bannersSdk: MochaSdkBanners
    lateinit var quickLinksSdk: MochaSdkQuickLinks
    lateinit var shopSdk: MochaShopSdk
    lateinit var machineLearningSdk: MachineLearningSdk

    // Sdk exposed features
    lateinit var sdkFeatures: SdkDependencies

    // Search Sdk
    lateinit var searchSdk: MochaSdkSearch

    /**
     * Created when the object loads, so observers can attach before start. The same instance is
     * passed into FrameworkComponent and reaches SyncComponentImpl through the framework graph,
     * which is where status values are posted.
     */
    private val _syncStatusLiveData = MutableLiveData<SyncStatus>()

    /**
     * Returns a [LiveData] containing the latest advert results.
     */
    @JvmStatic
    fun advertResultsLiveData(): LiveData<*> =
        performInitCheck(SdkLookup.sdkLookup)

    /**
     * Not gated, so it is safe to observe before start and returns the read-only view of the
     * private LiveData. The JvmName gives Java callers syncStatusLiveData() instead of
     * getSyncStatusLiveData().
     */
    @JvmStatic
    @get:JvmName("syncStatusLiveData")
    val syncStatusLiveData: LiveData<SyncStatus> get() = _syncStatusLiveData

    /**
     * Gated: the getter throws MochaSdkException before start, then resolves the value through
     * SdkLookup.syncLookup on each read.
     */
    val syncStatus: SyncStatus
        @JvmStatic get() = performInitCheck(SdkLookup.syncLookup)

    @JvmStatic
    fun onLocationPermissionChanged() {
        // The Unit type argument only satisfies the generic cast, because the lookup result is
        // discarded. Calling this before start throws MochaSdkException.
        performInitCheck<Unit>(SdkLookup.locationLookup)
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        // The id is passed through unchanged, including null. start calls this itself with
        // config.clientUserId once sdkFeatures is assigned.
        performInitCheck {
            sdkFeatures.getUserPreferences().setUserId(userId)
        }
    }

    /**
     * Returns the monetised link for the given domain
     *
     * @return Monetized URL
     */
    @JvmStatic
    @Throws(MochaSdkException::class)
    fun getMonetisedLinkForDomain(domain: String): String =
        performInitCheck {
            // The init gate throws MochaSdkException before start; @Throws declares that exception
            // to Java callers.
            sdkFeatures.getMonetisedLinkForDomain(domain)
        }

    @JvmStatic
    fun createMochaLink(url: String?): MochaLink {
        // No init gate, because this only wraps the url, including null. It can therefore be
        // called before start.
        return MochaLink(url)
    }

    /**
     * Returns the cashback link for the given url
     *
     * @return Cashback URL
     */
    @JvmStatic
    fun createCashBackLink(url: String): String =
        sdk.monetisationRepository.linkBuilder.buildSignedUrl(url, "https://go.links.example/link/r/")

    /**
     * Returns the brand logo URL for the given domain
     *
     * @param domain The domain to get the logo URL for
     * @param dimension The size of the logo.
     * Note that a single size is used because the logo is square so the width and height are the same.
     * @param quality The preferred quality.
     * @return Logo URL
     */
    @JvmStatic
    fun getLogoForDomain(domain: String, dimension: Int = 48, quality: Int = 10): String =
        performInitCheck {
            // The defaults 48 and 10 apply only to Kotlin callers. Without @JvmOverloads, Java
            // callers must pass all three arguments.
            sdkFeatures.getLogoForDomain(domain, dimension, quality)
        }

    @JvmStatic
    @JvmOverloads
    @Suppress("UNCHECKED_CAST")
    fun start(
        context: Context,
        config: MochaSdkConfig,
        optOutOfEvents: Set<MochaEventType>? = null
    ): Int {

        // Key for this call's TraceRecorder entry. The same key is used to drop the entry on the
        // locked path and to close and log it at the end.
        val initFunctionName = "init"

        // load sdk on main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Thrown before any state changes, so the caller can retry from the main thread. A
            // worker thread without a Looper gets null from myLooper and also fails here.
            throw MochaSdkException("Initialize must be called on main thread")
        }

        if (init) {
            // Checked before tracing starts, so repeated calls leave no stray trace entry and do
            // not change the depth.
            return SDK_ALREADY_INITIALIZED
        }

        // START TRACING //
        TraceRecorder.entries[initFunctionName] = TraceEntry(System.currentTimeMillis(), TraceRecorder.depth)
        // The entry keeps the depth from before this increment. Entries recorded while start runs
        // get a larger depth and are indented further in the summary.
        TraceRecorder.depth++

        if (isDeviceLocked(context)) {
            AppLog.logger.info("SDK cannot be started because device is locked")
            // The entry and the depth are undone so a later start after unlock begins with
            // balanced trace state.
            TraceRecorder.entries.remove(initFunctionName)
            TraceRecorder.depth--
            return SDK_INIT_FAILED_DEVICE_LOCKED
        }

        AppLog.logger.verbose("Initialize Mocha SDK")
        // Assigned before any graph exists. Its repositories stay unset until the repository
        // section further down.
        sdk = SdkBootstrap(config)

        // Every graph and receiver below gets the application context, so no Activity passed in as
        // context is held.
        val applicationContext = context.applicationContext

        // register the time zone rules initializer once
        if (!TzdbInit.started.getAndSet(true)) {
            // getAndSet(true) lets only the first start in the process install the zone rules
            // initializer. This holds even if a later start runs after an earlier one returned
            // early.
            val zoneRulesInitializer = TzdbAssetInitializer(applicationContext)
            // Once the zone rules are already initialized, a new initializer could no longer take
            // effect, so this throws instead of installing it.
            if (ZoneRulesSetup.initialized.get()) {
                throw IllegalStateException("Already initialized")
            }
            val initializerReference = ZoneRulesSetup.initializer
            // compareAndSet succeeds only while no initializer is stored. A failure caused by an
            // existing value throws below, so the loop repeats only if the stored value reads as
            // null again.
            while (!initializerReference.compareAndSet(null, zoneRulesInitializer)) {
                if (initializerReference.get() != null) {
                    throw IllegalStateException(
                        "Initializer was already set, possibly with a default during initialization"
                    )
                }
            }
        }

        // JSON adapters
        val clientBuilder = ClientBuilder()
        clientBuilder.add(ApiResponseAdapters.factory)
        clientBuilder.add(LocalDateTimeJsonAdapter())
        clientBuilder.add(ApiTriggerConditionContextContextAdapter())
        clientBuilder.add(ApiImplementationConfigAdapter())
        // Last: the config classes that have no generated adapter are read by reflection.
        clientBuilder.add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
        // The single built client is shared by ClientPreferences, DatabaseConverters,
        // FrameworkComponent and SearchComponent, so the adapters added above apply to all of
        // them.
        val gson: ClientWrapper = clientBuilder.build()

        // fall back to unencrypted preferences if the encrypted ones cannot be opened
        val preferences: SharedPreferences = try {
            // Any Exception thrown here switches to the plain preferences file below. The choice
            // is made again on each run and is not remembered.
            h0_2.C(applicationContext)
        } catch (e: Exception) {
            // A private-mode SharedPreferences file under a fixed name; it is used only when the
            // first store cannot be opened.
            applicationContext.getSharedPreferences("mocha_preferences_unencrypted", 0)
        }
        val clientPreferences = ClientPreferences(
            gson,
            preferences
        )
        // Assigned statically before the database holder is first created further down, so the
        // converters already have a JSON client when the database opens.
        DatabaseConverters.client = gson

        // database component
        val databasePath = File(applicationContext.noBackupFilesDir, "mocha.db").path
        val database = ComponentGraph()
        // The graph stores a reference to itself, and the other slots are filled before it is
        // published.
        database.second = database
        database.fifth = InstanceFactory.create(applicationContext)
        database.third = InstanceFactory.create(clientPreferences)
        // DoubleCheck.provider memoizes: the wrapped factory runs on the first get() and later
        // gets return that instance. InstanceFactory providers just return the object they were
        // given.
        database.first = DoubleCheck.provider(SqlFactories.openHelperFactory)
        database.sixth = DoubleCheck.provider(SqlFactories.callbackFactory)
        database.seventh = DoubleCheck.provider(DataProviderFactory(database.fifth, 5))
        val pathFactory = InstanceFactory.create(databasePath)
        database.eighth = pathFactory
        // createNullable allows a provider that returns null; it fills one of the DatabaseFactory
        // arguments.
        val nullFactory = InstanceFactory.createNullable<Any>(null)
        database.fourth = nullFactory
        val databaseHolderProvider = DoubleCheck.provider(
            DatabaseFactory(
                database.fifth,
                database.third,
                database.first,
                database.sixth,
                database.seventh,
                pathFactory,
                nullFactory,
                3
            )
        )
        // Only wired here; the database holder is created on the first get() through the provider
        // built on the next line.
        database.ninth = databaseHolderProvider
        database.tenth = DoubleCheck.provider(DataProviderFactory(databaseHolderProvider, 4))
        // Published before the framework section because the database holder is read back from
        // this field there.
        c_2.d = database

        // framework component
        val sdkConfig = sdk.config
        val campaignId = sdkConfig.campaignId
        val testVariant = sdkConfig.testVariant
        val api = ApiFactory()
        // This get() forces the memoized database holder to be created on the main thread during
        // start. The result goes into FrameworkComponent.
        val databaseHolder = (c_2.d.tenth as Provider<*>).get() as DatabaseHolder
        val frameworkModule = b1_2(0, 0, 0)
        // Read from CoreComponentHolder, which start itself never assigns.
        val coreComponent = CoreComponentHolder.component
        // The framework graph receives the shared sync LiveData and the database holder. Most
        // later sections take their config loader, JSON client, preferences and route providers
        // from this field.
        c_2.c = FrameworkComponent(
            frameworkModule,
            coreComponent,
            clientPreferences,
            gson,
            campaignId,
            testVariant,
            api,
            databaseHolder,
            _syncStatusLiveData
        )

        // adverts
        val adClickedListener =
            (ComponentRegistry.privateInstance as CoreComponent).adClickedListenerProvider.get()
        // ComponentRegistry is CoreComponentHolder under an import alias, so privateInstance and
        // instance() further down read the same holder.
        val advertsFramework = c_2.c
        // The non-null cast fails when campaignId is null or not a String, which aborts start
        // before init is set.
        val advertsCampaignId = advertsFramework.campaignId as String
        val clientConfigLoader = advertsFramework.clientConfigLoader()
        val adverts = AdvertsBuilder()
        // Self-reference, as with the database graph, filled in before the other slots.
        adverts.component = adverts
        adverts.adClickedListener = adClickedListener
        adverts.contextProvider = InstanceFactory.create(applicationContext)
        adverts.campaignIdProvider = InstanceFactory.create(advertsCampaignId)
        val clientConfigLoaderFactory = InstanceFactory.create(clientConfigLoader)
        adverts.clientConfigLoaderProvider = clientConfigLoaderFactory
        val advertsContextProvider = adverts.contextProvider
        val advertsStorageFactory = SingleProviderFactory(advertsContextProvider, 26)
        adverts.storageProvider = advertsStorageFactory
        val advertsSdkProvider = DoubleCheck.provider(
            CompositeFactory(
                advertsContextProvider,
                adverts.campaignIdProvider,
                clientConfigLoaderFactory,
                advertsStorageFactory,
                7
            )
        )
        adverts.advertsSdkProvider = advertsSdkProvider
        c_2.e = adverts
        // Calling get() only forces the memoized adverts SDK to be created during start; later
        // gets return the same instance.
        advertsSdkProvider.get()

        // events
        val eventsFramework = c_2.c
        val eventsContext = (eventsFramework.core as CoreComponent).context
        // Dagger's precondition throws NullPointerException when the core context is null,
        // stopping start here.
        dagger.internal.Preconditions.checkNotNullFromComponent(eventsContext)
        val eventsJson = eventsFramework.json as ClientWrapper
        val eventsApi = eventsFramework.api as ApiFactory
        val eventsPreferences = eventsFramework.clientPreferences as ClientPreferences
        val eventsConfigLoader = eventsFramework.clientConfigLoader()
        val eventsWorkScheduler = eventsFramework.workSchedulerProvider.get()
        val eventsInstallId = eventsFramework.installIdProvider.get()
        val eventsModule = b1_2(0, 0, 0)
        val eventsComponent = EventsComponent(
            eventsModule,
            eventsContext,
            eventsJson,
            eventsApi,
            eventsPreferences,
            eventsConfigLoader,
            eventsWorkScheduler,
            eventsInstallId
        )
        c_2.h = eventsComponent
        val eventsSdk = eventsComponent.eventsSdkProvider.get()
        // null means no opt-outs; an empty set is passed on as is. The opt-outs are applied before
        // onSdkStarted, so excluded event types are already off when startup events run.
        if (optOutOfEvents != null) {
            eventsSdk.optOutOfTrackingEvents(optOutOfEvents)
        }
        // Run through CoroutineRunner.runBlockingTask, after the opt-outs have been applied.
        CoroutineRunner.runBlockingTask({ eventsSdk.onSdkStarted() }, null)

        // gifs
        val gifsFramework = c_2.c
        val gifsContext = (gifsFramework.core as CoreComponent).context
        dagger.internal.Preconditions.checkNotNullFromComponent(gifsContext)
        val gifsJson = gifsFramework.json as ClientWrapper
        val gifsInstallId = gifsFramework.installIdProvider.get()
        val gifsModule = b1_2(0, 0, 0)
        val gifsComponent = d_2(gifsModule, gifsContext, gifsJson, gifsInstallId)
        c_2.i = gifsComponent
        (gifsComponent.h as Provider<*>).get()

        // clipboard
        val clipboardComponent = ClipboardComponent(22)
        c_2.s = clipboardComponent
        val clipboardRepository =
            (clipboardComponent.clipboardProvider as Provider<*>).get() as ClipboardRepository
        // The clipboard facade is built from the repository that the clipboard component's
        // provider returns.
        MochaClipboardSdk(clipboardRepository)

        // emoji
        val emojiModule = DefaultModule()
        val emoji = ComponentGraph()
        emoji.third = emoji
        emoji.second = emojiModule
        emoji.fifth = applicationContext
        emoji.first = ModuleProviderFactory(emojiModule, 3)
        val emojiContextFactory = InstanceFactory.create(applicationContext)
        emoji.sixth = emojiContextFactory
        val emojiStorageProvider = DoubleCheck.provider(PairFactory(emoji.first, emojiContextFactory, 13))
        emoji.seventh = emojiStorageProvider
        val emojiSourceFactory = EmojiModuleFactory(emojiModule, emojiStorageProvider, 0)
        emoji.eighth = emojiSourceFactory
        val emojiRepositoryProvider = DoubleCheck.provider(SingleProviderFactory(emojiSourceFactory, 28))
        emoji.fourth = emojiRepositoryProvider
        val emojiDataFactory = EmojiModuleFactory(emojiModule, emojiRepositoryProvider, 1)
        emoji.ninth = emojiDataFactory
        emoji.tenth = DoubleCheck.provider(PairFactory(emoji.first, emojiDataFactory, 14))
        c_2.j = emoji
        // The emoji initializer runs during start, after every emoji slot is wired and the graph
        // is published.
        emoji.emojiInitializer().initialize()
        c_2.j.emojiInitializer()

        // sync
        val syncFramework = c_2.c
        val syncContext = (syncFramework.core as CoreComponent).context
        dagger.internal.Preconditions.checkNotNullFromComponent(syncContext)
        val syncJson = syncFramework.json as ClientWrapper
        val syncDatabase = syncFramework.database as DatabaseHolder
        val syncConfigLoader = syncFramework.clientConfigLoader()
        val localeDetector = syncFramework.localeDetectorProvider.get()
        val syncPreferences = syncFramework.clientPreferences as ClientPreferences
        val syncApi = syncFramework.api as ApiFactory
        val syncWorkScheduler = syncFramework.workSchedulerProvider.get()
        val dataRepository = syncFramework.dataRepositoryProvider.get()
        val syncInstallId = syncFramework.installIdProvider.get()
        val subject = syncFramework.eventSubjectProvider.get()
        val syncTestVariant = syncFramework.testVariant as TestVariant
        // Unchecked cast, allowed by the suppression on start. This is the LiveData that the
        // framework graph was given, so posts from the sync component reach syncStatusLiveData
        // observers.
        val syncLiveData = syncFramework.syncStatusLiveData as MutableLiveData<SyncStatus>
        val syncModule = DefaultModule()
        // Every argument comes from the framework graph. The sync manager used near the end of
        // start comes from this component.
        c_2.p = SyncComponentImpl(
            syncModule,
            syncContext,
            syncJson,
            syncDatabase,
            syncConfigLoader,
            localeDetector,
            syncPreferences,
            syncApi,
            syncWorkScheduler,
            dataRepository,
            syncInstallId,
            subject,
            syncTestVariant,
            syncLiveData
        )

        // remove ads
        val removeAds = RemoveAdsBuilder()
        removeAds.context = applicationContext
        removeAds.config = sdkConfig
        val removeAdsTracker = (ComponentRegistry.instance() as CoreComponent).tracker()
        removeAds.tracker = removeAdsTracker
        val removeAdsConfigLoader = c_2.q0().clientConfigLoader()
        removeAds.clientConfigLoader = removeAdsConfigLoader
        removeAds.module = RemoveAdsModule()
        // Dagger builder checks throw IllegalStateException naming the class when a required field
        // is null. All four fields are set just above, so these checks pass.
        dagger.internal.Preconditions.checkBuilderRequirement(removeAds.context as Context?, Context::class.java)
        dagger.internal.Preconditions.checkBuilderRequirement(removeAds.config as MochaSdkConfig?, MochaSdkConfig::class.java)
        dagger.internal.Preconditions.checkBuilderRequirement(removeAds.tracker as Tracker?, Tracker::class.java)
        dagger.internal.Preconditions.checkBuilderRequirement(removeAds.clientConfigLoader as ClientConfigLoader?, ClientConfigLoader::class.java)
        if (removeAds.module == null) {
            removeAds.module = RemoveAdsModule()
        }
        // Built from the checked builder fields; the search section reads its repository back from
        // this field.
        c_2.r = d_2(
            removeAds.module as RemoveAdsModule,
            removeAds.context as Context,
            removeAds.config as MochaSdkConfig,
            removeAds.tracker as Tracker,
            removeAds.clientConfigLoader as ClientConfigLoader
        )

        // repositories
        val internalModule = InternalModule()
        val repositoryModule = DefaultModule()
        // The repository graph must exist before search, which reads the quick-links provider, and
        // before the sdk repositories are filled in.
        c_2.b = RepositoryGraph(repositoryModule, applicationContext, internalModule)

        // search
        val searchConfigLoader = c_2.q0().clientConfigLoader()
        val searchModule = b1_2(0, 0, 0)
        val searchPreferences = c_2.q0().clientPreferences as ClientPreferences
        val quickLinksRepository =
            ((c_2.b as RepositoryGraph).quickLinksRepositoryProvider as Provider<*>).get() as QuickLinksRepository
        val searchRepository = c_2.q0().searchRepositoryProvider.get()
        val registryInstance = ComponentRegistry.instance()
        val removeAdsRepository = (c_2.r as d_2).b()
        // Placed after the repository and remove-ads sections because it takes the quick-links and
        // remove-ads repositories built there, as well as the shared JSON client.
        c_2.l = SearchComponent(
            searchModule,
            registryInstance,
            searchConfigLoader,
            searchPreferences,
            gson,
            searchRepository,
            quickLinksRepository,
            removeAdsRepository
        )

        // ads
        val admobConfig = sdkConfig.admobConfig
        val admobModule = AdmobModule(admobConfig)
        val adsTracker = (ComponentRegistry.instance() as CoreComponent).tracker()
        val privacySettings = (ComponentRegistry.instance() as CoreComponent).privacySettings()
        (ComponentRegistry.instance() as CoreComponent).adClickedListenerProvider.get()
        // RecentSearchesBinding is used here as a holder of provider slots for ads; the same class
        // is used again for the features graph.
        val ads = RecentSearchesBinding()
        ads.fourth = ads
        ads.second = privacySettings
        ads.third = adsTracker
        val adsContextFactory = InstanceFactory.create(applicationContext)
        ads.fifth = adsContextFactory
        ads.sixth = SingleProviderFactory(adsContextFactory, 7)
        val adsTrackerFactory = InstanceFactory.create(adsTracker)
        ads.seventh = adsTrackerFactory
        val adsTrackerProvider = SingleProviderFactory(adsTrackerFactory, 6)
        ads.eighth = adsTrackerProvider
        val admobModuleFactory = ModuleProviderFactory(admobModule, 1)
        ads.first = admobModuleFactory
        // A memoized composite assembled from the context-based factory, the request factory, the
        // tracker provider and the AdmobModule provider.
        ads.ninth = DoubleCheck.provider(
            CompositeFactory(ads.sixth, AdmobProviders.requestFactory, adsTrackerProvider, admobModuleFactory, 2)
        )
        c_2.m = ads

        // ad events
        val adEventsModule = AdEventsModule(0)
        val adEventsTracker = (ComponentRegistry.instance() as CoreComponent).tracker()
        val adEventsListener = (ComponentRegistry.instance() as CoreComponent).adClickedListenerProvider.get()
        val adEvents = AdEventsComponent()
        adEvents.component = adEvents
        adEvents.tracker = adEventsTracker
        adEvents.module = adEventsModule
        adEvents.adClickedListener = adEventsListener
        c_2.n_3 = adEvents

        // machine learning
        val mlSyncController = c_2.q0().mlSyncProvider.get() as MlSyncController
        CoroutineRunner.runBlockingTask({ mlSyncController.load(applicationContext) }, null)

        // user messaging platform
        val umpModule = b1_2(0, 0, 0)
        val ump = UmpComponent()
        ump.component = ump
        // One memoized consent info provider feeds the form, status and request providers, so all
        // three share a single consent info instance.
        val consentInfoProvider = DoubleCheck.provider(ConsentInfoFactory.instance)
        ump.consentInfoProvider = consentInfoProvider
        ump.consentFormProvider = DoubleCheck.provider(UmpModuleFactory(umpModule, consentInfoProvider, 0))
        ump.consentStatusProvider = DoubleCheck.provider(UmpModuleFactory(umpModule, ump.consentInfoProvider, 2))
        val consentRequestProvider = DoubleCheck.provider(UmpModuleFactory(umpModule, ump.consentInfoProvider, 1))
        ump.consentRequestProvider = consentRequestProvider
        // The consent manager is built from the form, status and request providers, which are each
        // memoized.
        ump.consentManagerProvider = DoubleCheck.provider(
            EventsModuleFactory(umpModule, ump.consentFormProvider, ump.consentStatusProvider, consentRequestProvider, 1)
        )
        c_2.q = ump

        // Filled from the repository graph. createCashBackLink reads sdk.monetisationRepository.
        sdk.monetisationRepository =
            ((c_2.b as RepositoryGraph).monetisationRepositoryProvider as Provider<*>).get() as MonetisationRepository
        sdk.locationRepository =
            ((c_2.b as RepositoryGraph).locationRepositoryProvider as Provider<*>).get() as LocationRepository

        // resume sync
        val syncManager = (c_2.p as SyncComponentImpl).syncManagerProvider.get()
        // The status update runs only when a sync of client_config-sync is already recorded, so a
        // first run skips it. It is launched as a task and start does not wait for it, while
        // scheduling below happens either way.
        if (syncManager.syncStore.lastSync("client_config-sync") != null) {
            syncManager.logger.debug("** Performing postUpdateSyncStatus  **")
            val syncStatusRepository = syncManager.syncStatusRepository
            CoroutineRunner.launchTask { syncStatusRepository.postUpdateSyncStatus() }
        }
        syncManager.scheduler.schedule(true)

        // NightModeReceiver is registered on the application context for this action on every
        // start that gets this far.
        registerReceiverCompat(
            applicationContext,
            NightModeReceiver(),
            IntentFilter("com.qualeren.sdk.search.UI_MODE_NIGHT"),
            4
        )

        val admobSettings = sdkConfig.admobConfig
        // Runs only when an admob config is present and enabled.
        if (admobSettings != null && admobSettings.enabled) {
            // runCatching catches any Throwable from initialize, so a failure is logged and does
            // not stop start.
            runCatching { MobileAds.initialize(applicationContext) }
                .exceptionOrNull()
                ?.let { AppLog.logger.error("failed to initialize Admob", it) }
        }

        // From here the init gate passes. setUserId below depends on this, because it goes through
        // performInitCheck.
        init = true

        // expose Sdk features
        val featuresFramework = c_2.c
        val featuresContext = (featuresFramework.core as CoreComponent).context
        dagger.internal.Preconditions.checkNotNullFromComponent(featuresContext)
        val featuresDatabase = featuresFramework.database as DatabaseHolder
        val featuresJson = featuresFramework.json as ClientWrapper
        featuresFramework.clientConfigLoader()
        val featuresModule = b1_2(0, 0, 0)
        // A second RecentSearchesBinding used as a provider holder; its ninth slot yields the
        // SdkDependencies assigned to sdkFeatures.
        val features = RecentSearchesBinding()
        features.second = features
        val featuresContextFactory = InstanceFactory.create(featuresContext)
        features.third = featuresContextFactory
        val featuresModuleFactory = ModuleProviderFactory(featuresModule, 2)
        features.fourth = featuresModuleFactory
        features.fifth = DoubleCheck.provider(ContextFactory(featuresContextFactory, featuresModuleFactory, 1))
        features.sixth = InstanceFactory.create(featuresDatabase)
        features.seventh = InstanceFactory.create(featuresJson)
        val featuresDefaultsProvider = DoubleCheck.provider(FeaturesFactory.instance)
        features.eighth = featuresDefaultsProvider
        val featuresDataProvider = DoubleCheck.provider(
            TripleFactory(features.sixth, features.seventh, featuresDefaultsProvider, 18)
        )
        features.first = featuresDataProvider
        // A memoized pair built from the context-based provider and the memoized data provider;
        // this is the ninth slot read to assign sdkFeatures.
        features.ninth = DoubleCheck.provider(PairFactory(features.fifth, featuresDataProvider, 12))
        // Published before the facade assignments, which read sdkFeatures from this field.
        c_2.a = features

        // analytics
        val analyticsFramework = c_2.c
        // The six route providers of the framework graph are handed to the analytics graph, whose
        // provider is then forced once.
        val linkRoute = analyticsFramework.linkRouteProvider.get()
        val contentRoute = analyticsFramework.contentRouteProvider.get()
        val productRoute = analyticsFramework.productRouteProvider.get()
        val searchRoute = analyticsFramework.searchRouteProvider.get()
        val shopRoute = analyticsFramework.shopRouteProvider.get()
        val advertRoute = analyticsFramework.advertRouteProvider.get()
        val analyticsComponent = d_2(linkRoute, contentRoute, productRoute, searchRoute, shopRoute, advertRoute)
        c_2.f = analyticsComponent
        (analyticsComponent.h as Provider<*>).get()

        // content
        val contentRepository = c_2.c.dataRepositoryProvider.get()
        // The content component wraps the framework's data repository, and its content SDK
        // provider is forced once right after.
        val contentComponent = ContentComponent(contentRepository, 0)
        c_2.g = contentComponent
        (contentComponent.contentSdkProvider as Provider<*>).get()

        // products
        val productsRoute = c_2.c.productRouteProvider.get()
        // Products are built from the framework's product route.
        c_2.k = TimestampDao(productsRoute, 0)

        // shop
        val shopFramework = c_2.c
        val shopPreferences = shopFramework.clientPreferences as ClientPreferences
        shopFramework.stopwordsLoaderProvider.get()
        val shopProductRoute = shopFramework.productRouteProvider.get()
        // The shop graph gets the shared preferences and the product route; shopSdk is read from
        // it below.
        c_2.o = WorkQuery(shopPreferences, shopProductRoute)

        // The facades are assigned only after every graph above is built; the shop and features
        // values come from the shop and features fields assigned just above.
        configSdk = MochaSdkProperties.init()
        keyboardThemesSdk = MochaSdkKeyboardThemes.init()
        bannersSdk = MochaSdkBanners.init()
        quickLinksSdk = MochaSdkQuickLinks.init()
        shopSdk = ((c_2.o as WorkQuery).shopSdkProvider as Provider<*>).get() as MochaShopSdk
        searchSdk = MochaSdkSearch.init()
        // This must come before setUserId, which reads sdkFeatures.
        sdkFeatures = (c_2.a.ninth as Provider<*>).get() as SdkDependencies

        // This goes through the init gate, which already passes because init was set earlier.
        setUserId(config.clientUserId)
        // A new MachineLearningSdk over the framework's mlSyncProvider; the machineLearning
        // accessor resolves through its own SdkLookup.
        machineLearningSdk = MachineLearningSdk(c_2.c.mlSyncProvider.get())

        // END TRACING //
        TraceRecorder.entries[initFunctionName]?.let { it.endMs = System.currentTimeMillis() }
        // Returns the depth to its value from before this call's increment.
        TraceRecorder.depth--

        // TRACE SUMMARY START //
        // ignore all traces with a duration less than (ms)
        val ignoreTraceMs = 10

        // output trace summary
        TraceRecorder.entries.forEach { (key, value) ->
            if ((value.endMs - value.startMs) > ignoreTraceMs) {
                // Only entries strictly longer than 10 ms are logged; an entry of exactly 10 ms is
                // skipped.
                val logger = Loggers.tagged("Trace")
                val indent = StringBuilder()
                // The indent is two spaces per depth level above 1. Depth 0 or 1 gives no indent,
                // and depth 3 gives four spaces (i = 1 and 2).
                for (i in 1 until value.depth) {
                    indent.append("  ")
                }
                // Example: start 1000, end 1250 and depth 2 log "  250ms - init" at verbose level
                // under the Trace tag.
                logger.verbose(indent.toString() + "${value.endMs - value.startMs}ms" + " - $key")
            }
        }
        // clear for next run
        TraceRecorder.entries.clear()
        // TRACE SUMMARY END

        return SDK_STARTED
    }

    /**
     * On API 24 and above, returns true while the user has not unlocked since boot (Direct Boot),
     * when credential-protected storage such as app preferences and files is unavailable. Below
     * API 24 it always returns false.
     */
    private fun isDeviceLocked(context: Context): Boolean {
        var locked = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val userManager = context.getSystemService(
                Context.USER_SERVICE,
            ) as UserManager
            if (!userManager.isUserUnlocked) {
                locked = true
            }
        }
        return locked
    }

    /**
     * Returns the [MochaShopSdk]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MochaShopSdk]
     */
    @get:JvmName("Shop")
    val shop: MochaShopSdk
        get() = performInitCheck(SdkLookup.shopLookup)

    /**
     * Returns the [MachineLearningSdk]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MachineLearningSdk]
     */
    val machineLearning: MachineLearningSdk
        get() = performInitCheck(SdkLookup.machineLearningLookup)

    /**
     * Returns the [SearchListener] for search widget impressions
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [SearchListener]
     */
    val mochaSearchWidgetImpressions: SearchListener
        get() = performInitCheck(SdkLookup.searchWidgetLookup)

    /**
     * Returns the [MochaAdvertsSdk]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MochaAdvertsSdk]
     */
    @JvmStatic
    fun Adverts(): MochaAdvertsSdk = performInitCheck(SdkLookup.advertsLookup)

    /**
     * Returns the [MochaProductsSdk]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MochaProductsSdk]
     */
    @JvmStatic
    fun Products(): MochaProductsSdk = performInitCheck(SdkLookup.productsLookup)

    /**
     * Returns the [MochaEventsSdk]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MochaEventsSdk]
     */
    @JvmStatic
    fun Events(): MochaEventsSdk = performInitCheck(SdkLookup.eventsLookup)

    /**
     * Returns the [MochaContentSdk]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MochaContentSdk]
     */
    @JvmStatic
    fun Content(): MochaContentSdk = performInitCheck(SdkLookup.contentLookup)
    /**
     * Returns the [MochaGifsSdk]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MochaGifsSdk]
     */
    @JvmStatic
    fun Gifs(): MochaGifsSdk = performInitCheck(SdkLookup.gifsLookup)

    /**
     * Gated like the other accessors: throws MochaSdkException before start, otherwise resolves
     * through SdkLookup.searchLookup.
     */
    @JvmStatic
    fun Search(): MochaSdkSearch = performInitCheck(SdkLookup.searchLookup)

    /**
     * Returns the [MochaClipboardSdk]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MochaClipboardSdk]
     */
    @JvmStatic
    fun Clipboard(): MochaClipboardSdk = performInitCheck(SdkLookup.clipboardLookup)

    /**
     * Returns the [MochaEmojiSdk]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MochaEmojiSdk]
     */
    @JvmStatic
    fun Emoji(): MochaEmojiSdk = performInitCheck(SdkLookup.emojiLookup)

    /**
     * Returns the [MochaAnalyticsSdk]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MochaAnalyticsSdk]
     */
    @JvmStatic
    fun Analytics(): MochaAnalyticsSdk = performInitCheck(SdkLookup.analyticsLookup)

    /**
     * Returns the [MochaSdkProperties]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MochaSdkProperties]
     */
    @JvmStatic
    fun Config(): MochaSdkProperties = performInitCheck(SdkLookup.configLookup)

    /**
     * Returns the [MochaSdkKeyboardThemes]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MochaSdkKeyboardThemes]
     */
    @JvmStatic
    fun KeyboardThemes(): MochaSdkKeyboardThemes = performInitCheck(SdkLookup.keyboardThemesLookup)

    /**
     * Returns the [MochaSdkBanners]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MochaSdkBanners]
     */
    @JvmStatic
    fun Banners(): MochaSdkBanners = performInitCheck(SdkLookup.bannersLookup)

    /**
     * Returns the [MochaSdkQuickLinks]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [MochaSdkQuickLinks]
     */
    @JvmStatic
    fun QuickLinks(): MochaSdkQuickLinks = performInitCheck(SdkLookup.quickLinksLookup)

    /**
     * Returns the [com.qualeren.sdk.vibes.VibesRepository]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [com.qualeren.sdk.vibes.VibesRepository]
     */
    @JvmStatic
    fun Vibes(): VibesRepository = performInitCheck(SdkLookup.sdkFeaturesLookup)

    /**
     * Returns the [com.jalbedor.removeAds.UpgradeSdk]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [com.jalbedor.removeAds.UpgradeSdk]
     */
    @JvmStatic
    fun UpgradeSdk(): UpgradeSdk = performInitCheck(SdkLookup.removeAdsLookup)

    /**
     * Returns the [UserPreferences]
     * Throws [MochaSdkException] if called before the SDK has started
     *
     * @return [UserPreferences]
     */
    fun getUserRepository(): UserPreferences = performInitCheck(SdkLookup.fallbackFeaturesLookup)

    /**
     * The cast to T is unchecked because of erasure. A lookup result of the wrong type fails with
     * ClassCastException where the caller uses it as a concrete type, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> performInitCheck(lookup: SdkLookup): T = performInitCheck { lookup() as T }

    /**
     * Checks the flag and then runs the function on the caller's thread. There is no locking; the
     * gate only tests init.
     */
    private fun <T> performInitCheck(function: () -> T): T {
        // init is false before start, after a start that returned the locked code, and after a
        // start that threw before the flag was set.
        if (!init) {
            throw MochaSdkException("Mocha Sdk has not been initialised")
        }
        return function()
    }
}
