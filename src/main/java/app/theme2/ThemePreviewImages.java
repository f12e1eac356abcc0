/*
 * Serves preview wallpapers for a theme described by a KeyboardConfigTheme, where the image names
 * in the config are drawable resource names inside this app's package. Landscape and portrait
 * previews go through PreviewDrawables.rounded with the preview corner dimension, using a bundled
 * default drawable when the config names none. The default wallpaper is the toolbar logo, with a
 * lazily created set of theme resources as the fallback.
 */
package app.theme2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme;

import app.links.AppLog;
import app.theme.MochaThemeResources;

public final class ThemePreviewImages implements WallpaperSource {
    public final Context context;
    public final KeyboardConfigTheme config;
    public final Resources resources;
    public final kotlin.Lazy fallbackPreview;

    public ThemePreviewImages(Context context, KeyboardConfigTheme keyboardConfigTheme) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.config = keyboardConfigTheme;
        this.resources = context.getResources();
        // The fallback resources are built from ThemeBuilderFactory.defaultFactory only on first
        // use, then reused by later calls.
        this.fallbackPreview = kotlin.LazyKt.lazy(ThemeBuilderFactory.defaultFactory);
    }

    @Override
    public final Drawable getLandscapeWallpaper() {
        Resources res = this.resources;
        Intrinsics.checkNotNullExpressionValue(res, "res");
        String imageName = this.config.getKb_wallpaper_landscape();
        // This default is used only when the config gives no name; a name that matches no drawable
        // makes getIdentifier return 0, and that 0 is what reaches rounded.
        int identifier = R.drawable.mocha_kb_wallpaper_landscape_image;
        if (imageName != null) {
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "<this>");
            identifier = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        }
        // getDimension returns the corner size already converted to pixels, as a float.
        return PreviewDrawables.rounded(res.getDimension(R.dimen.mocha_keyboard_theme_preview_corners), identifier, res);
    }

    @Override
    public final Drawable getPortraitWallpaper() {
        Resources res = this.resources;
        Intrinsics.checkNotNullExpressionValue(res, "res");
        String imageName = this.config.getKb_wallpaper_portrait();
        int identifier = R.drawable.mocha_kb_wallpaper_portrait_image;
        if (imageName != null) {
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "<this>");
            identifier = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        }
        return PreviewDrawables.rounded(res.getDimension(R.dimen.mocha_keyboard_theme_preview_corners), identifier, res);
    }

    @Override
    public final Drawable getDefaultWallpaper() {
        Drawable drawable;
        String imageName = this.config.getKb_toolbar_items_logo();
        if (imageName != null) {
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            int identifier = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
            try {
                // An id of 0 or a broken resource makes this throw; the catch logs the name and id
                // and treats the result as no drawable.
                drawable = androidx.core.content.ContextCompat.getDrawable(context, identifier);
            } catch (Exception e) {
                AppLog.logger.error("Failed to get drawable for " + imageName + " - id=" + identifier, e);
                drawable = null;
            }
            // A null drawable, whether from a failed lookup or from getDrawable itself, falls
            // through to the fallback logo, as does a null logo name.
            if (drawable != null) {
                return drawable;
            }
        }
        Drawable fallback = ((MochaThemeResources) this.fallbackPreview.getValue()).getToolbarLogo();
        return fallback;
    }
}
