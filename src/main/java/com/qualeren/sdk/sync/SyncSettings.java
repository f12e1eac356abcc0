/*
 * Holds a ClientPreferences and a ConfigRepository together as two final references set once at
 * construction.
 */
package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;

public final class SyncSettings {

    public final ConfigRepository clientConfigLoader;
    public final ClientPreferences preferences;

    /**
     * Both dependencies are required and stored once in final fields.
     */
    public SyncSettings(ClientPreferences preferences2, ConfigRepository clientConfigLoader2) {
        // A null argument makes these checks throw before either field is assigned, so no instance
        // ever holds a null field.
        Intrinsics.checkNotNullParameter(preferences2, "preferences");
        Intrinsics.checkNotNullParameter(clientConfigLoader2, "clientConfigLoader");
        this.preferences = preferences2;
        this.clientConfigLoader = clientConfigLoader2;
    }
}
