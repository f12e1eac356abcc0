package widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The small mark in the corner of an emoji cell that tells the emoji has variants (skin tones)
 * behind a long press.
 */
public class VariantBadgeView extends AppCompatImageView {
    public VariantBadgeView(Context context) {
        super(context);
    }
}
