package mivilor;

import androidx.fragment.app.b1_2;

import cache.SocialHubCache;

import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient;

/**
 * Bundles the API client, cache and fragment for one screen.
 */
public final class MiviLorDependencies {
    public final MiviLorApiClient client;
    public final SocialHubCache cache;
    public final b1_2 fragment;
    public final kotlin.Lazy lazyValue;

    public MiviLorDependencies(MiviLorApiClient client, SocialHubCache cache, b1_2 fragment) {
        this.client = client;
        this.cache = cache;
        this.fragment = fragment;
        // Each instance wraps DefaultContextProvider.INSTANCE on creation.
        lazyValue = kotlin.LazyKt.lazy(DefaultContextProvider.INSTANCE);
    }
}
