/*
 * Holds one shared ProviderFactory instance, created statically, for analytics code.
 */
package app.analytics2;

import app.di3.ProviderFactory;

public abstract class AnalyticsConstants {
    public static final ProviderFactory EXECUTOR = new ProviderFactory(14);
}
