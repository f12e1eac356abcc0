/*
 * Pairs the config repository with the navigator; the class only stores the two references it is
 * given.
 */
package com.qualeren.sdk.internal.framework.route;

import com.qualeren.sdk.internal.framework.data.ConfigRepository;

public final class RouteSettings {
    public final ConfigRepository clientConfigLoader;
    public final Navigator navigation;

    public RouteSettings(ConfigRepository clientConfigLoader, Navigator navigation) {
        this.clientConfigLoader = clientConfigLoader;
        this.navigation = navigation;
    }
}
