/*
 * Holds one ServiceProvider, built with argument 7 once when the class loads and then shared.
 */
package com.qualeren.sdk.gifs.internal;

import di.providers.ServiceProvider;

public abstract class GifsConstants {
    public static final ServiceProvider defaultSize = new ServiceProvider(7);
}
