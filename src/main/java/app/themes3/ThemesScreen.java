/*
 * Marker interface for the themes screen presenter; it adds nothing to AdvertHost.
 */
package app.themes3;

import app.ime.bridge.AdvertHost;

public interface ThemesScreen extends AdvertHost {
}
