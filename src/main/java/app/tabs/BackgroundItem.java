/*
 * Serializable base for ThemeItem and WallpaperItem; it declares no members.
 */
package app.tabs;

import java.io.Serializable;

public abstract class BackgroundItem implements Serializable {
}
