/*
 * Exposes one shared ServiceProvider, created once when the class loads.
 */
package com.qualeren.sdk.internal.repository.search;

import di.providers.ServiceProvider;

public abstract class SearchDefaults {

    public static final ServiceProvider DEFAULTS = new ServiceProvider(17);
}
