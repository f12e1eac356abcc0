/*
 * Loads drawable resources by id and returns mutated instances, tinted either with a single color
 * or with a color state list.
 */
package app.styles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class DrawableFactory {
    public final Context context;
    public final KeyStyles styles;

    public DrawableFactory(Context context, KeyStyles keyStyles) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(keyStyles, "styles");
        this.context = context;
        this.styles = keyStyles;
    }

    public final Drawable getDrawableWithTintList(int i, ColorStateList colorStateList) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // checkNotNull throws if the id yields no drawable; mutate keeps the tint list on this
        // instance instead of on the state shared with other loads of the resource.
        Drawable drawable = ContextCompat.getDrawable(context, i);
        Intrinsics.checkNotNull(drawable);
        Drawable mutate = drawable.mutate();
        Intrinsics.checkNotNullExpressionValue(mutate, "let(...)");
        mutate.setTintList(colorStateList);
        return mutate;
    }

    public final Drawable getTintedDrawable(int i, int tint) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = ContextCompat.getDrawable(context, i);
        Intrinsics.checkNotNull(drawable);
        Drawable mutate = drawable.mutate();
        // A tint of 0 means no tint, leaving the resource's own colors; the drawable is still
        // mutated, so a later tint on it stays local.
        if (tint != 0) {
            mutate.setTint(tint);
        }
        Intrinsics.checkNotNullExpressionValue(mutate, "let(...)");
        return mutate;
    }
}
