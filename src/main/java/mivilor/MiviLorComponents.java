/*
 * Pairs the API client factory with the social hub cache so that both travel as one value.
 */
package mivilor;

import cache.SocialHubCache;

public final class MiviLorComponents {
    public final MiviLorApiClientFactory apiClientFactory;
    public final SocialHubCache cache;

    public MiviLorComponents(MiviLorApiClientFactory miviLorApiClientFactory, SocialHubCache miviLorCache) {
        apiClientFactory = miviLorApiClientFactory;
        cache = miviLorCache;
    }
}
