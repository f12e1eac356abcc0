/*
 * Mutable holder for a ClientPreferences and a ConfigRepository; the fields are public, nothing
 * initialises them, and they stay null until assigned.
 */
package com.qualeren.sdk.internal.repository.clientconfig;

import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;

public final class ClientConfigDependencies {
    public ClientPreferences clientConfigApi;
    public ConfigRepository database;
}
