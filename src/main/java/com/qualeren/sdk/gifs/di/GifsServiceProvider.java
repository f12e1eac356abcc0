/*
 * Creates a new dependency on every get() call, choosing the branch by type, and caches nothing.
 * Every branch takes Moshi from moshiBinding. The second binding supplies the user agent string in
 * the two network branches and ClientPreferences in the last one. The two network branches differ
 * only in base URL and service interface. Each builds an OkHttp client with the shared timeouts
 * and a user agent interceptor, then a Retrofit instance with an RxJava2 call adapter and a Moshi
 * converter.
 */
package com.qualeren.sdk.gifs.di;

import androidx.fragment.app.b1_2;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.qualeren.sdk.gifs.internal.TenorService;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.repository.search.SuggestionApi;
import com.qualeren.sdk.search.internal.recents.DefaultRecentSearchRepository;

import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import com.squareup.moshi.Moshi;

import app.injection2.Provider2;

// Type 0 builds the Tenor service, type 1 the search API, any other type the recent searches repository
public final class GifsServiceProvider implements app.injection2.Provider {
    /** Connect and read timeout of the Tenor and suggestion clients. */
    private static final long TIMEOUT_SECONDS = 30;

    /**
     * Fixed at construction, so a given provider yields the same kind of object on every call.
     */
    public final int type;
    public final Object moduleOwner;
    public final Provider moshiBinding;
    /**
     * Its value type depends on type: a String user agent for 0 and 1, and ClientPreferences
     * otherwise. A mismatched binding fails with a ClassCastException in get().
     */
    public final Provider argumentBinding;

    public GifsServiceProvider(Object moduleOwner, Provider2 moshiProvider, Provider2 argumentProvider, int type) {
        this.type = type;
        this.moduleOwner = moduleOwner;
        this.moshiBinding = moshiProvider;
        this.argumentBinding = argumentProvider;
    }

    @Override
    public final Object get() {
        int type = this.type;
        Provider argumentBinding = this.argumentBinding;
        Provider moshiBinding = this.moshiBinding;
        Object moduleOwner = this.moduleOwner;
        switch (type) {
            case 0: {
                b1_2 module = (b1_2) moduleOwner;
                Moshi moshi = (Moshi) moshiBinding.get();
                String str = (String) argumentBinding.get();
                // Dereferences the module, so a null moduleOwner fails here with a
                // NullPointerException.
                module.getClass();
                // Both values are checked before any network object is built, so a null binding
                // fails before a client is created.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "userAgent");
                // BaseUrls.of combines the host with the Tenor path to form the Retrofit base URL.
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BaseUrls.of("https://tenor.googleapis.com", BaseUrls.TENOR_PATH));
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(TIMEOUT_SECONDS, unit);
                clientBuilder.readTimeout(TIMEOUT_SECONDS, unit);
                // Every request made through this client carries the supplied user agent via the
                // interceptor.
                clientBuilder.addInterceptor(new UserAgentInterceptor(str));
                // The RxJava2 adapter lets TenorService methods return RxJava 2 types, and Moshi
                // decodes response bodies with the injected instance.
                TenorService create = builder.client(clientBuilder.build()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(TenorService.class);
                // Throws a NullPointerException if Retrofit returned null, keeping Dagger's rule
                // that provided values are non-null.
                dagger.internal.Preconditions.checkNotNullFromProvides(create);
                return create;
            }
            case 1: {
                b1_2 module = (b1_2) moduleOwner;
                Moshi moshi = (Moshi) moshiBinding.get();
                String str = (String) argumentBinding.get();
                module.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "userAgent");
                // Same client setup as the Tenor branch; only the host, the path and the
                // SuggestionApi interface differ.
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BaseUrls.of("https://search.example", BaseUrls.SUGGESTIONS_PATH));
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(TIMEOUT_SECONDS, unit);
                clientBuilder.readTimeout(TIMEOUT_SECONDS, unit);
                clientBuilder.addInterceptor(new UserAgentInterceptor(str));
                SuggestionApi create = builder.client(clientBuilder.build()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(SuggestionApi.class);
                dagger.internal.Preconditions.checkNotNullFromProvides(create);
                return create;
            }
            default: {
                b1_2 module = (b1_2) moduleOwner;
                Moshi moshi = (Moshi) moshiBinding.get();
                ClientPreferences preferences = (ClientPreferences) argumentBinding.get();
                module.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferences, "preferences");
                // Receives Dispatchers.IO together with Moshi and the preferences; no network
                // client is built in this branch.
                return new DefaultRecentSearchRepository(moshi, preferences, Dispatchers.getIO());
            }
        }
    }
}
