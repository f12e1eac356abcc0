/*
 * Shared default events config with the flag set to true and two empty sets, built once when the
 * class loads.
 */
package com.qualeren.sdk.internal;

import java.util.Set;

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;

public abstract class DefaultEventsConfig {
    public static final ApiClientConfig.EventsConfig eventsConfig;

    static {
        Set emptySet = kotlin.collections.SetsKt.emptySet();
        // The same immutable empty set fills both set slots.
        eventsConfig = new ApiClientConfig.EventsConfig(true, emptySet, emptySet);
    }
}
