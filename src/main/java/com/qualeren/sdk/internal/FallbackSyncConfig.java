package com.qualeren.sdk.internal;

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;

/** The sync settings used while neither the root nor the locale client config gives any. */
public final class FallbackSyncConfig {
    /** No refs yet; the config is refreshed once a day. */
    public static final ApiClientConfig.SyncConfig syncConfig = new ApiClientConfig.SyncConfig(null, null, 24L * 60L);

    private FallbackSyncConfig() {
    }
}
