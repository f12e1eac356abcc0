/*
 * Factory that maps an integer id, fixed at construction, to one object per get call. The result
 * is a repository or view model built with no arguments, a dependency holder filled from the
 * shared framework component, or the IO coroutine dispatcher. The framework component is read from
 * a static field each time. Ids 1, 2, 4 and 7 throw if that field is not yet set, so they may be
 * requested only after it is initialised. Any id not matched, such as 9 or -1, falls to the
 * default branch and yields a SearchRepository3.
 */
package com.qualeren.sdk.internal.di.module;

import kotlin.jvm.internal.Intrinsics;
import framework.FrameworkComponent;

import modules.DefaultModule;

import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.ime.ImeContext;
import com.qualeren.sdk.internal.framework.links.SignedLinkBuilder;
import com.qualeren.sdk.internal.repository.adverts.AdvertsViewModel;
import com.qualeren.sdk.internal.repository.banners.BannerDependencies;
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigDependencies;
import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemesRepository;
import com.qualeren.sdk.internal.repository.location.LocationTracker;
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.internal.repository.search.SearchRepository3;

import kotlinx.coroutines.Dispatchers;

public final class RepositoryProvider implements dagger.internal.Factory {
  public final int $id;
  public final DefaultModule module;

  public RepositoryProvider(DefaultModule eventUtils, int i) {
    this.$id = i;
    this.module = eventUtils;
  }

  @Override
  public final Object get() {
    switch (this.$id) {
      case 0:
        // getClass() only dereferences module, throwing NullPointerException if it is null; every
        // branch repeats this.
        this.module.getClass();
        return new AdvertsViewModel();
      case 1:
        this.module.getClass();
        BannerDependencies bannerDependencies = new BannerDependencies();
        FrameworkComponent framework = com.bumptech.glide.c_2.c;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // unreachable and only ends the branch for the compiler.
        if (framework == null) {
          Intrinsics.throwUninitializedPropertyAccessException("framework");
          throw null;
        }
        // These casts rely on the framework fields holding exactly these types; the settings slot
        // is filled from the posts field.
        bannerDependencies.database = (DatabaseHolder) framework.database;
        bannerDependencies.settings = (com.squareup.moshi.Moshi) framework.posts;
        return bannerDependencies;
      case 2:
        this.module.getClass();
        ClientConfigDependencies clientConfigDependencies = new ClientConfigDependencies();
        FrameworkComponent framework2 = com.bumptech.glide.c_2.c;
        if (framework2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("framework");
          throw null;
        }
        clientConfigDependencies.clientConfigApi = (ClientPreferences) framework2.clientPreferences;
        // The provider's get is called now, while the holder is being built.
        clientConfigDependencies.database = (ConfigRepository) framework2.configRepositoryProvider.get();
        return clientConfigDependencies;
      case 3:
        this.module.getClass();
        // Returns the IO dispatcher; checkNotNullFromProvides throws if it is null.
        kotlinx.coroutines.CoroutineDispatcher mainV2 = Dispatchers.getIO();
        dagger.internal.Preconditions.checkNotNullFromProvides(mainV2);
        return mainV2;
      case 4:
        this.module.getClass();
        KeyboardContextResolver keyboardContextResolver = new KeyboardContextResolver();
        FrameworkComponent framework4 = com.bumptech.glide.c_2.c;
        if (framework4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("framework");
          throw null;
        }
        keyboardContextResolver.imeContext = (ImeContext) framework4.imeContextProvider.get();
        return keyboardContextResolver;
      case 5:
        this.module.getClass();
        return new KeyboardThemesRepository();
      case 6:
        this.module.getClass();
        return new LocationTracker();
      case 7:
        this.module.getClass();
        MonetisationRepository monetisationRepository = new MonetisationRepository();
        FrameworkComponent framework3 = com.bumptech.glide.c_2.c;
        if (framework3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("framework");
          throw null;
        }
        // The link builder is read first; createLinksHandler's return value is discarded, so it is
        // called only for its effect on the framework.
        monetisationRepository.linkBuilder = (SignedLinkBuilder) framework3.linksProvider.get();
        framework3.createLinksHandler();
        return monetisationRepository;
      case 8:
        this.module.getClass();
        return new QuickLinksRepository();
      default:
        this.module.getClass();
        return new SearchRepository3();
    }
  }
}
