/*
 * Holds the state shared by shape drawables: shape model, shadow helper, tint lists and mode,
 * padding, transform values, alpha, shadow settings and paint style. newDrawable builds a drawable
 * from this state and marks it mutated, while the copy constructor duplicates every field into a
 * separate state, giving paddingRect its own Rect and sharing the other object references.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.elevation.ShadowHelper;

public class ShapeDrawableState extends Drawable.ConstantState {
    public ShapeModel shapeModel;
    public ShadowHelper shadowHelper = null;
    public ColorStateList fillTintList = null;
    public ColorStateList strokeTintList = null;
    public ColorStateList shadowTintList = null;
    public ColorStateList rippleTintList = null;
    /**
     * Defaults describe an untransformed, fully opaque fill: SRC_IN tinting, scale 1, alpha 255,
     * and no rotation, translation or shadow.
     */
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect paddingRect = null;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int alpha = 255;
    public float rotation = 0.0f;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public int shadowAlpha = 0;
    public int shadowRadius = 0;
    public int shadowOffsetX = 0;
    public int shadowOffsetY = 0;
    public boolean compatPadding = false;
    public float elevation;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

    public ShapeDrawableState(ShapeModel shapeModel) {
        this.shapeModel = shapeModel;
    }

    /**
     * No configuration-change bits are reported, whatever model or tints are set.
     */
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    /**
     * Each call builds a new drawable from this state and sets its mutated flag before returning
     * it.
     */
    @Override
    public Drawable newDrawable() {
        ShapeDrawable shapeDrawable = new ShapeDrawable(this);
        shapeDrawable.mutated = true;
        return shapeDrawable;
    }

    public ShapeDrawableState(ShapeDrawableState orig) {
        this.shapeModel = orig.shapeModel;
        this.shadowHelper = orig.shadowHelper;
        this.elevation = orig.elevation;
        this.fillTintList = orig.fillTintList;
        this.strokeTintList = orig.strokeTintList;
        this.tintMode = orig.tintMode;
        this.rippleTintList = orig.rippleTintList;
        this.alpha = orig.alpha;
        this.scaleX = orig.scaleX;
        this.shadowOffsetY = orig.shadowOffsetY;
        this.shadowRadius = orig.shadowRadius;
        this.compatPadding = orig.compatPadding;
        this.scaleY = orig.scaleY;
        this.rotation = orig.rotation;
        this.translationX = orig.translationX;
        this.translationY = orig.translationY;
        this.shadowOffsetX = orig.shadowOffsetX;
        this.shadowAlpha = orig.shadowAlpha;
        this.shadowTintList = orig.shadowTintList;
        this.paintStyle = orig.paintStyle;
        // Only padding is deep-copied, so changing the copy's padding leaves the original's
        // untouched; a null padding stays null.
        if (orig.paddingRect != null) {
            this.paddingRect = new Rect(orig.paddingRect);
        }
    }
}
