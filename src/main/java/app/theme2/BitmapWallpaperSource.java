/*
 * Serves the three wallpaper drawables from image bytes stored in a ThemeRecord, decoding the
 * bytes again on every call with no caching.
 */
package app.theme2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;

import fi.ThemeRecord;

public final class BitmapWallpaperSource implements WallpaperSource {
    public final Context context;
    public final ThemeRecord themeData;

    public BitmapWallpaperSource(Context context, ThemeRecord themeData) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.themeData = themeData;
    }

    @Override
    public final Drawable getLandscapeWallpaper() {
        return decodeDrawable(this.themeData.landscapeImage);
    }

    @Override
    public final Drawable getPortraitWallpaper() {
        return decodeDrawable(this.themeData.portraitImage);
    }

    @Override
    public final Drawable getDefaultWallpaper() {
        // The default wallpaper is the record's logo image.
        return decodeDrawable(this.themeData.logoImage);
    }

    /**
     * BitmapFactory gives null for bytes it cannot decode, such as the empty array ThemeInstaller
     * stores for a missing image, and the drawable then wraps no bitmap.
     */
    public final BitmapDrawable decodeDrawable(byte[] imageBytes) {
        return new BitmapDrawable(this.context.getResources(), BitmapFactory.decodeStream(new ByteArrayInputStream(imageBytes)));
    }
}
