package com.qualeren.sdk.internal;

import cm.x_2;

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;

public abstract class DefaultEventsConfig {
    public static final ApiClientConfig.EventsConfig eventsConfig;

    static {
        // One empty set instance is passed for both set arguments.
        x_2 emptySet = x_2.a;
        eventsConfig = new ApiClientConfig.EventsConfig(true, emptySet, emptySet);
    }
}
