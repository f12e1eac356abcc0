package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.data.MochaPreferences;

public final class SyncSettings {

    public final ConfigRepository clientConfigLoader;
    public final MochaPreferences preferences;

    // Evaluated at class load; the results are not kept
    static {
        vq.f_2 duration = vq.f_2.c;
        vq.f_2.a(0, org.threeten.bp.jdk8.Jdk8Methods.safeMultiply(60, 1L));
    }

    /**
     * Both dependencies are required and stored once in final fields. The static block above runs
     * before any instance exists.
     */
    public SyncSettings(MochaPreferences preferences2, ConfigRepository clientConfigLoader2) {
        Intrinsics.checkNotNullParameter(preferences2, "preferences");
        Intrinsics.checkNotNullParameter(clientConfigLoader2, "clientConfigLoader");
        this.preferences = preferences2;
        this.clientConfigLoader = clientConfigLoader2;
    }
}
