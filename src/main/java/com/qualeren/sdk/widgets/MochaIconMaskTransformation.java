/*
 * Image transformation that clips a source bitmap to the shape of a bundled icon mask. The mask is
 * decoded from a drawable resource on first use and stored in a shared cache keyed by size.
 * transform then draws it onto a pooled ARGB bitmap and composites the source over it with SRC_IN.
 * updateDiskCacheKey, equals and hashCode all combine the fixed ID with the size, so instances
 * with equal sizes are interchangeable.
 */
package com.qualeren.sdk.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import activation.ui.Intrinsics;

import app.links.AppLog;

import charsets.Charsets;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.MochaSdkException;

import java.security.MessageDigest;
import java.util.LinkedHashMap;

import pool.BitmapPool;

import transform.BitmapTransformation;

public final class MochaIconMaskTransformation extends BitmapTransformation {
    /**
     * ID is the class name with .1 appended; changing it changes every disk cache key, so results
     * cached earlier stop matching.
     */
    public static final String ID = MochaIconMaskTransformation.class.getName().concat(".1");
    /**
     * SRC_IN keeps source pixels only where the destination already has alpha, scaled by that
     * alpha.
     */
    public static final PorterDuffXfermode XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public final Context context;
    public final int size;

    public MochaIconMaskTransformation(Context context, int size) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.size = size;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        // For size 96 the digested bytes are the UTF-8 text of ID followed by 96, so each size
        // produces its own key.
        byte[] bytes = (ID + size).getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        messageDigest.update(bytes);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        try {
            Intrinsics.checkNotNullParameter(pool, "pool");
            Intrinsics.checkNotNullParameter(toTransform, "toTransform");
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // The cache is a static map shared by all instances, and its key is the boxed size.
            LinkedHashMap cache = MaskBitmapCache.cache;
            int size = this.size;
            // The mask bitmap is decoded once per size and reused afterwards.
            Bitmap maskBitmap = (Bitmap) cache.get(size);
            if (maskBitmap == null) {
                AppLog.logger.debug("Load mask bitmap once for " + size + " px");
                maskBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mocha_icon_mask);
                if (maskBitmap == null) {
                    // A null decode result becomes a MochaSdkException instead of reaching the
                    // canvas draw below.
                    throw new MochaSdkException("Unable to create mask bitmap");
                }
                cache.put(size, maskBitmap);
            }
            // The output bitmap has the requested output size, not this.size; this.size only picks
            // the cache entry, the disk key and equality.
            Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(result, "get(...)");
            // Enabling alpha keeps the area outside the mask transparent rather than filled.
            result.setHasAlpha(true);
            Canvas canvas = new Canvas(result);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the mask edges when it is scaled.
            Paint paint = new Paint(1);
            // Mask and source are both stretched to this full rectangle, so they line up pixel for
            // pixel; a 48 px mask drawn for 96 x 96 output is scaled up twice.
            RectF rect = new RectF(0.0F, 0.0F, outWidth, outHeight);
            // Draw the mask first, then keep only the source pixels that fall inside it.
            canvas.drawBitmap(maskBitmap, null, rect, paint);
            paint.setXfermode(XFERMODE);
            canvas.drawBitmap(toTransform, null, rect, paint);
            paint.setXfermode(null);
            return result;
        } catch (Throwable thrown) {
            // Any failure, including MochaSdkException, propagates as the original throwable
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Context is ignored, so two instances with different contexts but the same size are
        // equal, just as the disk key leaves context out.
        return o instanceof MochaIconMaskTransformation && ((MochaIconMaskTransformation) o).size == size;
    }

    @Override
    public final int hashCode() {
        // For size 96 this gives ID.hashCode() plus 96; int addition wraps on overflow.
        return ID.hashCode() + size;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable passes through unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
