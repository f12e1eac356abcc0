package mivilor;

import androidx.fragment.app.b1_2;

import cache.SocialHubCache;

import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient;

/**
 * The social hub's data source: the API client, the cache and the fragment for one screen.
 */
public final class MiviLorRepository {
    public final MiviLorApiClient client;
    public final SocialHubCache cache;
    public final b1_2 fragment;
    public final kotlin.Lazy lazyValue;

    public MiviLorRepository(MiviLorApiClient client, SocialHubCache cache, b1_2 fragment) {
        this.client = client;
        this.cache = cache;
        this.fragment = fragment;
        // Each instance wraps DefaultContextProvider.INSTANCE on creation.
        lazyValue = kotlin.LazyKt.lazy(DefaultContextProvider.INSTANCE);
    }
}
