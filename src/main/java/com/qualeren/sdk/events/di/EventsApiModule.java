package com.qualeren.sdk.events.di;

import javax.inject.Provider;

import androidx.fragment.app.b1_2;
import okhttp3.OkHttpClient;

import com.qualeren.sdk.events.internal.track.TrackApi;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor;
import com.qualeren.sdk.ump.ConsentInitializer;
import com.qualeren.sdk.ump.ConsentObserver;
import com.qualeren.sdk.ump.ConsentRefresher;
import com.qualeren.sdk.ump.di.ConsentModule;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import com.squareup.moshi.Moshi;

import app.injection2.Provider2;

/**
 * What the three providers must yield depends on kind. Kind 0 needs base URLs, Moshi and a user
 * agent and builds the TrackApi. Any other value needs an initializer, a refresher and an observer
 * and builds a ConsentModule.
 */
public final class EventsApiModule implements app.injection2.Provider {
    /** Connect and read timeout of the events client. */
    private static final long TIMEOUT_SECONDS = 30;

    // Selects which binding get() produces.
    public final int kind;
    public final Object module;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public EventsApiModule(Object module, Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider thirdProvider = this.thirdProvider;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        Object module = this.module;
        switch (kind) {
            case 0:
                {
                    b1_2 owner = (b1_2) module;
                    BaseUrls baseUrls = (BaseUrls) firstProvider.get();
                    Moshi moshi = (Moshi) secondProvider.get();
                    String userAgent = (String) thirdProvider.get();
                    owner.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseUrls, "baseUrls");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAgent, "userAgent");
                    Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BaseUrls.of("https://track.events.example/", BaseUrls.EVENTS_PATH));
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.connectTimeout(TIMEOUT_SECONDS, unit);
                    clientBuilder.readTimeout(TIMEOUT_SECONDS, unit);
                    // Every request from this client carries the given user agent through this
                    // interceptor.
                    clientBuilder.addInterceptor(new UserAgentInterceptor(userAgent));
                    // Calls are adapted to RxJava 2 types, and bodies are converted with the
                    // injected Moshi instance.
                    TrackApi api = builder.client(clientBuilder.build()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(TrackApi.class);
                    dagger.internal.Preconditions.checkNotNullFromProvides(api);
                    return api;
                }
            default:
                {
                    b1_2 owner = (b1_2) module;
                    ConsentInitializer initializer = (ConsentInitializer) firstProvider.get();
                    ConsentRefresher refresher = (ConsentRefresher) secondProvider.get();
                    ConsentObserver observer = (ConsentObserver) thirdProvider.get();
                    owner.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "initializer");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refresher, "refresher");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "observer");
                    // ConsentModule takes the observer first and the refresher second, the reverse
                    // of the order they are fetched.
                    return new ConsentModule(observer, refresher);
                }
        }
    }
}
