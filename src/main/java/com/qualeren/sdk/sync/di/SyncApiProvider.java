package com.qualeren.sdk.sync.di;
import kotlin.jvm.internal.Intrinsics;

import http.HttpClient;
import http.HttpClientBuilder;

import app.injection2.Provider;
import app.injection2.Provider2;

import json.Moshi;

import app.shape.EventUtils;

import provision.ProviderRef;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor;
import com.qualeren.sdk.sync.api.SyncDataApi;
import com.qualeren.sdk.sync.api.SyncDiffApi;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * One provider class serves both sync APIs: id 0 builds SyncDataApi, and any other id builds
 * SyncDiffApi. A new HTTP client and Retrofit instance are built on every get(). SyncComponent
 * wraps each provider in DoubleCheck so this happens once per API.
 */
public final class SyncApiProvider implements Provider {

  public final int id;
  public final EventUtils apiFactories;
  public final ProviderRef baseUrlsProvider;
  public final ProviderRef moshiProvider;
  public final ProviderRef userAgentProvider;

  public SyncApiProvider(EventUtils apiFactories, Provider2 baseUrlsProvider, Provider2 moshiProvider,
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
    ProviderRef baseUrls;
    ProviderRef userAgent;
    ProviderRef moshi;
    switch(id2) {
      case 0:
        {
          baseUrls = this.baseUrlsProvider;
          moshi = this.moshiProvider;
          userAgent = this.userAgentProvider;
          BaseUrls baseUrlsValue = (BaseUrls) baseUrls.get();
          Moshi moshiValue = (Moshi) moshi.get();
          String userAgentValue = (String) userAgent.get();
          // Null dependencies fail here with NullPointerException before any client is built.
          Intrinsics.checkNotNullParameter(baseUrlsValue, "baseUrls");
          Intrinsics.checkNotNullParameter(moshiValue, "moshi");
          Intrinsics.checkNotNullParameter(userAgentValue, "userAgent");
          // Retrofit requires the base URL to end with '/'. Endpoint paths in SyncDataApi resolve
          // against it.
          Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BaseUrls.of("https://api.sync.example/", BaseUrls.SYNC_API_PATH));
          HttpClientBuilder clientBuilder = new HttpClientBuilder();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.connectTimeout(unit);
          clientBuilder.readTimeout(unit);
          // Every request passes through UserAgentInterceptor with the injected user-agent string.
          clientBuilder.addInterceptor(new UserAgentInterceptor(userAgentValue));
          // Interface methods may return RxJava 2 types, and bodies are converted with the shared
          // Moshi instance.
          SyncDataApi syncDataApi = builder.client(new HttpClient(clientBuilder))
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addConverterFactory(MoshiConverterFactory.create(moshiValue)).build()
              .create(SyncDataApi.class);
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
          // This base includes the "data/" path. It must keep its trailing slash, or Retrofit
          // rejects it when building.
          Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BaseUrls.of("https://data.sync.example/data/", BaseUrls.SYNC_DATA_PATH));
          HttpClientBuilder clientBuilder = new HttpClientBuilder();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.connectTimeout(unit);
          clientBuilder.readTimeout(unit);
          clientBuilder.addInterceptor(new UserAgentInterceptor(userAgentValue));
          SyncDiffApi syncDiffApi = builder.client(new HttpClient(clientBuilder))
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addConverterFactory(MoshiConverterFactory.create(moshiValue)).build()
              .create(SyncDiffApi.class);
          dagger.internal.Preconditions.checkNotNullFromProvides(syncDiffApi);
          return syncDiffApi;
        }
    }
  }
}
