package com.qualeren.sdk.sync;

import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.MochaPreferences;

public final class SyncSettings {

    public final ClientConfigLoader clientConfigLoader;
    public final MochaPreferences preferences;

    // Evaluated at class load; the results are not kept
    static {
        vq.f_2 duration = vq.f_2.c;
        vq.f_2.a(0, m5.j0_2.m0(60, 1L));
    }

    /**
     * Both dependencies are required and stored once in final fields. The static block above runs
     * before any instance exists.
     */
    public SyncSettings(MochaPreferences preferences2, ClientConfigLoader clientConfigLoader2) {
        bh.e_2.t(preferences2, "preferences");
        bh.e_2.t(clientConfigLoader2, "clientConfigLoader");
        this.preferences = preferences2;
        this.clientConfigLoader = clientConfigLoader2;
    }
}
