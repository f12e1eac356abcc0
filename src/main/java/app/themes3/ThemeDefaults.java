/*
 * Keeps a single process-wide ServiceProvider instance in a static field.
 */
package app.themes3;

import di.providers.ServiceProvider;

public abstract class ThemeDefaults {
    public static final ServiceProvider executor = new ServiceProvider(4);
}
