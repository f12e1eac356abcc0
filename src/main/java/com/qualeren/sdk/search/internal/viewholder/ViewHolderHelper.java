/*
 * Thumbnail support shared by the search rows. The constructor resolves the thumbnail dimension to
 * pixels once, and loadThumbnail loads an image into an ImageView.
 */
package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.ImageView;

import kotlin.Unit;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.widgets.Thumbnail;

public final class ViewHolderHelper {
    public final int thumbSize;

    public ViewHolderHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getDimensionPixelSize converts the dimension to whole pixels for the current display
        // density.
        thumbSize = context.getResources().getDimensionPixelSize(R.dimen.mocha_quick_link_suggestion_thumb_dimen);
    }

    public static Unit loadThumbnail(ImageView view, int width, int height, String thumbnail,
            Thumbnail.Shape shape) {
        Intrinsics.checkNotNullParameter(shape, "shape");
        Unit result;
        // A null thumbnail leaves the view untouched, and the method then returns null rather than
        // Unit.INSTANCE.
        if (thumbnail != null) {
            // 40 is the default-argument mask: the 0 and false arguments fall back to their defaults
            new Thumbnail(thumbnail, width, height, 0, shape, false, 40, null).into(view);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
