package com.qualeren.sdk.gifs.di;

import androidx.fragment.app.b1_2;
import androidx.work.h0_2;

import am.a_2;

import bq.a0_2;
import bq.b0_2;

import com.qualeren.sdk.gifs.internal.TenorService;
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.repository.search.SuggestionApi;
import com.qualeren.sdk.search.internal.recents.DefaultRecentSearchRepository;

import coroutine.support.i0_2;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import rk.g0_2;

import app.injection2.c_2;
import app.injection2.e_2;

// Type 0 builds the Tenor service, type 1 the search API, any other type the recent searches repository
public final class GifsServiceProvider implements c_2 {
    public final int type;
    public final Object moduleOwner;
    public final a_2 moshiBinding;
    public final a_2 argumentBinding;

    public GifsServiceProvider(Object moduleOwner, e_2 moshiProvider, e_2 argumentProvider, int type) {
        this.type = type;
        this.moduleOwner = moduleOwner;
        this.moshiBinding = moshiProvider;
        this.argumentBinding = argumentProvider;
    }

    @Override
    public final Object get() {
        int type = this.type;
        a_2 argumentBinding = this.argumentBinding;
        a_2 moshiBinding = this.moshiBinding;
        Object moduleOwner = this.moduleOwner;
        // Every branch builds a new instance on each get(); nothing is cached here.
        switch (type) {
            case 0: {
                // moduleOwner must be a b1_2; any other owner fails here with ClassCastException.
                b1_2 module = (b1_2) moduleOwner;
                g0_2 moshi = (g0_2) moshiBinding.get();
                // Here argumentBinding supplies the user agent string; a binding of another type
                // fails the cast.
                String str = (String) argumentBinding.get();
                // Fails with NullPointerException when the module is null.
                module.getClass();
                bh.e_2.t(moshi, "moshi");
                bh.e_2.t(str, "userAgent");
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://tenor.googleapis.com");
                a0_2 clientBuilder = new a0_2();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.b(unit);
                clientBuilder.c(unit);
                // The injected user agent string goes to UserAgentInterceptor on this client.
                clientBuilder.a(new UserAgentInterceptor(str));
                // Service methods can return RxJava 2 types, and bodies are converted with the
                // injected Moshi instance.
                TenorService create = builder.client(new b0_2(clientBuilder)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(TenorService.class);
                h0_2.s(create);
                return create;
            }
            case 1: {
                b1_2 module = (b1_2) moduleOwner;
                g0_2 moshi = (g0_2) moshiBinding.get();
                String str = (String) argumentBinding.get();
                module.getClass();
                bh.e_2.t(moshi, "moshi");
                bh.e_2.t(str, "userAgent");
                // Same client setup as type 0; only the base URL and the built interface differ.
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://search.example");
                a0_2 clientBuilder = new a0_2();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.b(unit);
                clientBuilder.c(unit);
                clientBuilder.a(new UserAgentInterceptor(str));
                SuggestionApi create = builder.client(new b0_2(clientBuilder)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(SuggestionApi.class);
                h0_2.s(create);
                return create;
            }
            default: {
                b1_2 module = (b1_2) moduleOwner;
                g0_2 moshi = (g0_2) moshiBinding.get();
                // This branch expects argumentBinding to supply ClientPreferences, not the user
                // agent string used by types 0 and 1.
                ClientPreferences preferences = (ClientPreferences) argumentBinding.get();
                module.getClass();
                bh.e_2.t(moshi, "moshi");
                bh.e_2.t(preferences, "preferences");
                return new DefaultRecentSearchRepository(moshi, preferences, i0_2.b);
            }
        }
    }
}
