/*
 * Stores the config repository and navigator and creates its own SingleEventLiveData, so each
 * instance has a separate event channel.
 */
package com.qualeren.sdk.internal.framework.route;

import com.qualeren.sdk.internal.SingleEventLiveData;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;

public final class RouteState {
    public final ConfigRepository clientConfigLoader;
    public final Navigator navigation;
    public final SingleEventLiveData events;

    public RouteState(ConfigRepository clientConfigLoader, Navigator navigation) {
        this.clientConfigLoader = clientConfigLoader;
        this.navigation = navigation;
        events = new SingleEventLiveData();
    }
}
