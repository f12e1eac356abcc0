/*
 * Holds one shared ServiceProvider, built with argument 21 when the class loads.
 */
package app.browser.overlay;

import di.providers.ServiceProvider;

public abstract class EmojiConfig {
  public static final ServiceProvider emojiFactory = new ServiceProvider(21);
}
