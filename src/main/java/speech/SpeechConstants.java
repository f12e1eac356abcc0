/*
 * Holds one shared ServiceProvider, built with the argument 22 once, when the class is first
 * loaded.
 */
package speech;

import di.providers.ServiceProvider;

public abstract class SpeechConstants {
    public static final ServiceProvider defaultConfig = new ServiceProvider(22);
}
