/*
 * A PackItem that wraps a BackgroundItem and hands equality and hashing to it, so two wrappers
 * match when their wrapped items match.
 */
package app.tabs;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeTypeItem extends PackItem {
    public final BackgroundItem type;

    public ThemeTypeItem(BackgroundItem themes) {
        this.type = themes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeTypeItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, ((ThemeTypeItem) obj).type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        // Uses the wrapped item's toString, e.g. a wrapped WallpaperItem prints as
        // Themes(type=Wallpapers(wallpaperId=null)).
        return "Themes(type=" + this.type + ")";
    }
}
