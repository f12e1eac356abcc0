/*
 * Exposes one ServiceProvider, built with argument 2 once at class initialization.
 */
package theme;

import di.providers.ServiceProvider;

public abstract class ThemeDefaults {
   public static final ServiceProvider defaults;

   static {
      defaults = new ServiceProvider(2);
   }
}
