/*
 * A stateless BackgroundItem: every WallpaperItem equals every other, hashes to 0 and prints the
 * same fixed text.
 */
package app.tabs;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperItem extends BackgroundItem {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperItem)) {
            return false;
        }
        // Both arguments are null, so this check always passes and equality rests on the type test
        // alone.
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Wallpapers(wallpaperId=null)";
    }
}
