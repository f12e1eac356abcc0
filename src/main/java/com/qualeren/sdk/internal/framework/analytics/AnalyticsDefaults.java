/*
 * Holds one ServiceProvider, created with argument 8 when the class loads.
 */
package com.qualeren.sdk.internal.framework.analytics;

import di.providers.ServiceProvider;

public abstract class AnalyticsDefaults {
   public static final ServiceProvider sharedCache = new ServiceProvider(8);
}
