/*
 * A provider that builds one of two Retrofit sync clients, chosen by id. An id of 0 gives a
 * SyncDataApi, and any other id gives a SyncDiffApi against a different fixed base URL and path
 * constant. Both branches follow the same steps. They fetch the user agent, Moshi and BaseUrls
 * from their providers and null-check them. They then build an OkHttpClient with 30-second connect
 * and read timeouts and a user-agent interceptor, attach RxJava2 call adapters and a Moshi
 * converter, and create the interface. Every get call builds a new client and Retrofit instance.
 */
package com.qualeren.sdk.sync.di;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import app.injection2.Provider;
import app.injection2.Provider2;

import com.squareup.moshi.Moshi;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor;
import com.qualeren.sdk.sync.api.SyncDataApi;
import com.qualeren.sdk.sync.api.SyncDiffApi;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class SyncApiProvider implements Provider {

  /** Connect and read timeout of the sync clients. */
  private static final long TIMEOUT_SECONDS = 30;

  public final int id;
  public final Object apiFactories;
  public final Provider2 baseUrlsProvider;
  public final Provider2 moshiProvider;
  public final Provider2 userAgentProvider;

  public SyncApiProvider(Object apiFactories, Provider2 baseUrlsProvider, Provider2 moshiProvider,
      Provider2 userAgentProvider, int id) {
    this.id = id;
    this.apiFactories = apiFactories;
    this.baseUrlsProvider = baseUrlsProvider;
    this.moshiProvider = moshiProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public final Object get() {
    int id2 = this.id;
    Provider2 baseUrls;
    Provider2 userAgent;
    Provider2 moshi;
    // Only 0 selects the data API. SyncComponent passes 1 for the diff API, but any other value
    // would also land in the default branch.
    switch(id2) {
      case 0:
        {
          baseUrls = this.baseUrlsProvider;
          moshi = this.moshiProvider;
          userAgent = this.userAgentProvider;
          BaseUrls baseUrlsValue = (BaseUrls) baseUrls.get();
          Moshi moshiValue = (Moshi) moshi.get();
          String userAgentValue = (String) userAgent.get();
          Intrinsics.checkNotNullParameter(baseUrlsValue, "baseUrls");
          Intrinsics.checkNotNullParameter(moshiValue, "moshi");
          Intrinsics.checkNotNullParameter(userAgentValue, "userAgent");
          // Retrofit rejects a base URL whose path does not end in a slash, so the string that
          // BaseUrls.of returns must keep that trailing slash.
          Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BaseUrls.of("https://api.sync.example/", BaseUrls.SYNC_API_PATH));
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          // The read timeout applies to each socket read rather than the whole call. A slowly
          // streamed response can therefore take well over 30 seconds without failing.
          clientBuilder.connectTimeout(TIMEOUT_SECONDS, unit);
          clientBuilder.readTimeout(TIMEOUT_SECONDS, unit);
          // Added as an application interceptor, it runs once for each call, so every request to
          // this API carries the supplied user agent.
          clientBuilder.addInterceptor(new UserAgentInterceptor(userAgentValue));
          // RxJava2CallAdapterFactory.create() gives synchronous Rx types. The HTTP call executes
          // on whichever thread subscribes, so callers choose the scheduler.
          SyncDataApi syncDataApi = builder.client(clientBuilder.build())
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addConverterFactory(MoshiConverterFactory.create(moshiValue)).build()
              .create(SyncDataApi.class);
          // This throws a NullPointerException if the created API is null, matching the non-null
          // contract the component expects from its providers.
          dagger.internal.Preconditions.checkNotNullFromProvides(syncDataApi);
          return syncDataApi;
        }
      default:
        {
          baseUrls = this.baseUrlsProvider;
          moshi = this.moshiProvider;
          userAgent = this.userAgentProvider;
          BaseUrls baseUrlsValue = (BaseUrls) baseUrls.get();
          Moshi moshiValue = (Moshi) moshi.get();
          String userAgentValue = (String) userAgent.get();
          Intrinsics.checkNotNullParameter(baseUrlsValue, "baseUrls");
          Intrinsics.checkNotNullParameter(moshiValue, "moshi");
          Intrinsics.checkNotNullParameter(userAgentValue, "userAgent");
          // Same setup as the branch above, but pointed at the data URL with SYNC_DATA_PATH and
          // creating SyncDiffApi instead.
          Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BaseUrls.of("https://data.sync.example/data/", BaseUrls.SYNC_DATA_PATH));
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.connectTimeout(TIMEOUT_SECONDS, unit);
          clientBuilder.readTimeout(TIMEOUT_SECONDS, unit);
          clientBuilder.addInterceptor(new UserAgentInterceptor(userAgentValue));
          SyncDiffApi syncDiffApi = builder.client(clientBuilder.build())
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addConverterFactory(MoshiConverterFactory.create(moshiValue)).build()
              .create(SyncDiffApi.class);
          dagger.internal.Preconditions.checkNotNullFromProvides(syncDiffApi);
          return syncDiffApi;
        }
    }
  }
}
