/*
 * Builds one of two event bindings from three injected providers, with the kind fixed at
 * construction. Kind 0 assembles the TrackApi through Retrofit. It uses a fixed events URL, an
 * HTTP client carrying a UserAgentInterceptor, RxJava2 call adapters and a Moshi converter. Every
 * other kind returns a ConsentModule made from the consent observer and refresher. The three
 * provider fields are cast differently in each case, so the providers passed in must match the
 * chosen kind.
 */
package com.qualeren.sdk.events.di;

import am.a_2;

import androidx.fragment.app.b1_2;
import androidx.work.h0_2;

import bq.a0_2;
import bq.b0_2;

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

import rk.g0_2;

import app.injection2.c_2;
import app.injection2.e_2;

public final class EventsApiModule implements c_2 {
    // Selects which binding get() produces.
    public final int kind;
    /**
     * Held as Object and cast to b1_2 in each case, so it must be a b1_2 or get() fails.
     */
    public final Object module;
    public final a_2 firstProvider;
    public final a_2 secondProvider;
    public final a_2 thirdProvider;

    public EventsApiModule(Object module, e_2 firstProvider, e_2 secondProvider, e_2 thirdProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        a_2 thirdProvider = this.thirdProvider;
        a_2 secondProvider = this.secondProvider;
        a_2 firstProvider = this.firstProvider;
        Object module = this.module;
        // Providers are read in a fixed order per case: base URLs, Moshi and user agent for kind
        // 0; initializer, refresher and observer otherwise.
        switch (kind) {
            case 0:
                {
                    b1_2 owner = (b1_2) module;
                    BaseUrls baseUrls = (BaseUrls) firstProvider.get();
                    g0_2 moshi = (g0_2) secondProvider.get();
                    String userAgent = (String) thirdProvider.get();
                    // Throws NullPointerException when the module object is null.
                    owner.getClass();
                    bh.e_2.t(baseUrls, "baseUrls");
                    bh.e_2.t(moshi, "moshi");
                    bh.e_2.t(userAgent, "userAgent");
                    // The URL comes from BaseUrls.of with a fixed host and the events path, not
                    // from the injected baseUrls instance.
                    Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BaseUrls.of("https://track.events.example/", BaseUrls.EVENTS_PATH));
                    a0_2 clientBuilder = new a0_2();
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.b(unit);
                    clientBuilder.c(unit);
                    // Each request built by this client goes through a UserAgentInterceptor
                    // carrying the injected user-agent string.
                    clientBuilder.a(new UserAgentInterceptor(userAgent));
                    // Retrofit combines the client, RxJava2 adapters so API methods can return Rx
                    // types, and Moshi converters using the injected instance, then generates the
                    // TrackApi implementation.
                    TrackApi api = builder.client(new b0_2(clientBuilder)).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(TrackApi.class);
                    h0_2.s(api);
                    return api;
                }
            // Any kind other than 0 lands here, so the three providers must yield a
            // ConsentInitializer, ConsentRefresher and ConsentObserver in that order or the casts
            // fail.
            default:
                {
                    b1_2 owner = (b1_2) module;
                    ConsentInitializer initializer = (ConsentInitializer) firstProvider.get();
                    ConsentRefresher refresher = (ConsentRefresher) secondProvider.get();
                    ConsentObserver observer = (ConsentObserver) thirdProvider.get();
                    owner.getClass();
                    bh.e_2.t(initializer, "initializer");
                    bh.e_2.t(refresher, "refresher");
                    bh.e_2.t(observer, "observer");
                    return new ConsentModule(observer, refresher);
                }
        }
    }
}
