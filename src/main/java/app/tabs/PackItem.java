/*
 * Serializable base for StickerPackItem and ThemeTypeItem; it declares no members.
 */
package app.tabs;

import java.io.Serializable;

public abstract class PackItem implements Serializable {
}
