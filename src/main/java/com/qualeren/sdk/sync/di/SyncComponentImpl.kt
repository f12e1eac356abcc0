package com.qualeren.sdk.sync.di

import android.content.Context
import com.bumptech.glide.c_2
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.SyncStatus
import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.qualeren.sdk.internal.framework.data.ChangeSubject
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import com.qualeren.sdk.internal.framework.data.LocaleDetector
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import com.qualeren.sdk.sync.SyncConfiguration
import com.qualeren.sdk.sync.SyncController
import com.qualeren.sdk.sync.SyncFactory
import com.qualeren.sdk.sync.api.SyncApi
import com.qualeren.sdk.sync.api.SyncDataApi
import com.qualeren.sdk.sync.api.SyncDiffApi
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor
import app.injection2.Provider2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.qualeren.sdk.sync.SyncLog
import com.qualeren.sdk.sync.SyncManager
import com.qualeren.sdk.sync.SyncSettings
import com.qualeren.sdk.sync.SyncStatusRepository
import com.qualeren.sdk.sync.SyncTableCleaner
import com.qualeren.sdk.sync.SyncWorkerLauncher
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import experiments.TestVariant
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import modules.DefaultModule

/**
 * The sync component (the graph of SyncComponent.java), built by MochaSdk.start into c_2.p: the
 * sync manager that start resumes, and what SyncWorker and SyncRefreshWorker read. Each binding is
 * built once, on first get.
 */
class SyncComponentImpl(
    module: DefaultModule,
    context: Context,
    @JvmField val moshi: Moshi,
    @JvmField val databaseHolder: DatabaseHolder,
    @JvmField val configRepository: ConfigRepository,
    localeDetector: LocaleDetector,
    @JvmField val preferences: ClientPreferences,
    @JvmField val baseUrls: BaseUrls,
    workManagerProvider: WorkManagerProvider,
    @JvmField val changeSubject: ChangeSubject,
    @JvmField val userAgent: String,
    @JvmField val subject: PublishSubject<Any>,
    @JvmField val testVariant: TestVariant,
    syncStatusLiveData: MutableLiveData<SyncStatus>,
) {
    @JvmField val syncLog: Provider<SyncLog> = single { SyncLog() }

    @JvmField val syncConfiguration: Provider<SyncConfiguration> = single { SyncConfiguration() }

    private val syncSettings: Provider<SyncSettings> = single { SyncSettings(preferences, configRepository) }

    /** Schedules and cancels the sync workers. */
    private val scheduler: Provider<SyncWorkerLauncher> =
        single { SyncWorkerLauncher(syncLog.get(), workManagerProvider, syncSettings.get()) }

    private val syncMonitor: Provider<SyncController> =
        single { SyncController(context, syncLog.get(), scheduler.get()) }

    /** What the synced tables hold, posted to MochaSdk.syncStatusLiveData (SyncWorker posts it after each content sync). */
    @JvmField val syncStatusRepository: Provider<SyncStatusRepository> =
        single { SyncStatusRepository(preferences, databaseHolder, syncStatusLiveData) }

    @JvmField val syncManagerProvider: Provider<SyncManager> = single {
        SyncManager(
            preferences,
            databaseHolder,
            localeDetector,
            syncLog.get(),
            scheduler.get(),
            SyncTableCleaner(databaseHolder),
            syncMonitor.get(),
            syncStatusRepository.get(),
        )
    }

    /** The sync server's client-config endpoint. */
    @JvmField val syncApi: Provider<SyncApi> = single {
        Retrofit.Builder()
            .baseUrl(BaseUrls.of("https://api.sync.example/", BaseUrls.SYNC_API_PATH))
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(UserAgentInterceptor(userAgent))
                    .build()
            )
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(SyncApi::class.java)
    }

    private val syncDataApi: Provider<SyncDataApi> =
        single { SyncApiProvider(module, Provider2 { baseUrls }, Provider2 { moshi }, Provider2 { userAgent }, 0).get() as SyncDataApi }

    private val syncDiffApi: Provider<SyncDiffApi> =
        single { SyncApiProvider(module, Provider2 { baseUrls }, Provider2 { moshi }, Provider2 { userAgent }, 1).get() as SyncDiffApi }

    /** Builds each sync task's campaign helper. */
    @JvmField val campaignSyncFactory: Provider<CampaignSyncFactory> = single {
        CampaignSyncFactory(
            EventsDaoBundle(Provider { context }, Provider { preferences }, syncDataApi, syncDiffApi, Provider { configRepository })
        )
    }

    /**
     * The quick links' sync publishes what it stored on the framework's quick-links subject, which
     * QuickLinksRepository observes, and builds the links with the framework's link factory.
     */
    @JvmField val quickLinksSubject: Provider<PublishSubject<Any>> = Provider { c_2.c.quickLinksSubjectProvider.get() }

    fun linkFactory(): MochaLinkFactory = c_2.c.linkFactory()

    /** Builds the sync task of a campaign for SyncWorker and SyncRefreshWorker. */
    @JvmField val syncFactory: Provider<SyncFactory> = single { SyncFactory(this) }

    /** The same sync manager, as SdkLookup reads it. */
    @JvmField val syncManager: Provider<SyncManager> = syncManagerProvider

    private fun <T> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })
}
