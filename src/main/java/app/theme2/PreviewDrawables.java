package app.theme2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/** The wallpaper images of the built-in themes, drawn with rounded corners. */
public final class PreviewDrawables {
    private PreviewDrawables() {
    }

    /**
     * The drawable resource resId with its corners rounded by cornerRadius pixels; null for the
     * id 0 that getIdentifier answers for a name without a drawable. A drawable that isn't a
     * bitmap is returned as it is.
     */
    public static Drawable rounded(float cornerRadius, int resId, Resources res) {
        if (resId == 0) {
            return null;
        }
        Drawable drawable = ResourcesCompat.getDrawable(res, resId, null);
        if (!(drawable instanceof BitmapDrawable)) {
            return drawable;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(res, bitmap);
        rounded.setCornerRadius(cornerRadius);
        return rounded;
    }
}
