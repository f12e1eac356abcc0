package app.styles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import activation.ui.e_2;

import w2.k_2;

public final class DrawableFactory {
    public final Context context;
    public final KeyStyles styles;

    public DrawableFactory(Context context, KeyStyles keyStyles) {
        e_2.t(context, "context");
        e_2.t(keyStyles, "styles");
        this.context = context;
        this.styles = keyStyles;
    }

    /**
     * mutate() keeps the tint list from reaching other drawables loaded from the same resource.
     */
    public final Drawable getDrawableWithTintList(int i, ColorStateList colorStateList) {
        Context context = this.context;
        e_2.t(context, "context");
        Drawable drawable = k_2.getDrawable(context, i);
        e_2.q(drawable);
        Drawable mutate = drawable.mutate();
        e_2.s(mutate, "let(...)");
        mutate.setTintList(colorStateList);
        return mutate;
    }

    /**
     * A tint of 0 means no tint, and the mutated drawable keeps its original colours.
     */
    public final Drawable getTintedDrawable(int i, int tint) {
        Context context = this.context;
        e_2.t(context, "context");
        Drawable drawable = k_2.getDrawable(context, i);
        e_2.q(drawable);
        Drawable mutate = drawable.mutate();
        if (tint != 0) {
            mutate.setTint(tint);
        }
        e_2.s(mutate, "let(...)");
        return mutate;
    }
}
