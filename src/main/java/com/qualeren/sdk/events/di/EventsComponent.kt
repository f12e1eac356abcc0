/*
 * Builds the events objects on demand and keeps one of each: every Provider is wrapped in
 * DoubleCheck, so its lambda runs on the first get() and later calls return that same instance.
 * Asking for the events SDK first creates the database provider and the config holder it needs.
 * The track API provider builds its own OkHttp client and a Retrofit service whose base URL
 * BaseUrls.of may point elsewhere. Moshi and the worker launcher are fields so that readers of the
 * component can take them directly.
 */
package com.qualeren.sdk.events.di

import android.content.Context
import androidx.fragment.app.b1_2
import com.qualeren.sdk.events.MochaEventsSdk
import com.qualeren.sdk.events.internal.data.EventUserIdStore
import com.qualeren.sdk.events.internal.data.EventsConfigHolder
import com.qualeren.sdk.events.internal.data.EventsDatabaseBuilder
import com.qualeren.sdk.events.internal.data.EventsDatabaseProvider
import com.qualeren.sdk.events.internal.track.TrackApi
import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The events component (the graph of EventsDataModule): events.db, the events config, the events
 * SDK, and the track API that TrackEventWorker posts to. EventWorker and TrackEventWorker read it
 * from c_2.h.
 */
class EventsComponent(
    module: b1_2,
    context: Context,
    @JvmField val moshi: Moshi,
    baseUrls: BaseUrls,
    preferences: ClientPreferences,
    configLoader: ConfigRepository,
    @JvmField val workerLauncher: WorkManagerProvider,
    userAgent: String,
) {
    /**
     * Every caller gets one EventsDatabaseProvider over one EventsDatabaseBuilder, created on the
     * first get().
     */
    @JvmField
    val proxyProvider: Provider<EventsDatabaseProvider> =
        DoubleCheck.provider(Provider { EventsDatabaseProvider(EventsDatabaseBuilder(context)) })

    /**
     * Only the events SDK below reads this holder, and its user id store is built over the
     * preferences passed in.
     */
    private val configHolderProvider: Provider<EventsConfigHolder> =
        DoubleCheck.provider(Provider { EventsConfigHolder(moshi, configLoader, EventUserIdStore(preferences)) })

    @JvmField
    val eventsSdkProvider: Provider<MochaEventsSdk> = DoubleCheck.provider(Provider {
        // The database provider and config holder are fetched inside the lambda, so they are
        // created no earlier than the SDK. The SDK gets the same instances that other readers of
        // proxyProvider get.
        MochaEventsSdk(context, preferences, configLoader, proxyProvider.get(), configHolderProvider.get(), workerLauncher)
    })

    /** The same events SDK, as SdkLookup reads it. */
    @JvmField
    val events: Provider<MochaEventsSdk> = eventsSdkProvider

    @JvmField
    val trackApiProvider: Provider<TrackApi> = DoubleCheck.provider(Provider {
        // Each TrackApi gets its own client with 30-second connect and read timeouts
        // (TIMEOUT_SECONDS), and the interceptor adds the given user agent to every request.
        val client = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor(userAgent))
            .build()
        // When servers.base is unset or empty, the events host is used as written; when it is set
        // to ROOT, the base URL becomes ROOT/track/. TrackApi's POST "." then goes to that base
        // URL itself.
        Retrofit.Builder()
            .baseUrl(BaseUrls.of("https://track.events.example/", BaseUrls.EVENTS_PATH))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(TrackApi::class.java)
    })

    private companion object {
        /** Connect and read timeout of the events client, as in EventsApiModule. */
        const val TIMEOUT_SECONDS = 30L
    }
}
