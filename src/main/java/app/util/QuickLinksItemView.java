/*
 * Builds, in code, a vertical LinearLayout with a square icon above a single-line label, all sized
 * from dimension resources. The adapter reads the icon's layout size to request a matching
 * thumbnail and sets the label's text and colour through the getters.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.internal.SdkUtilsKt;

/**
 * The view that displays each item in the recycler view.
 */
public final class QuickLinksItemView extends LinearLayout {

  public final ImageView image;

  public final TextView label;

  public QuickLinksItemView(Context context) {
    super(context, null, 0);
    ImageView imageView = new ImageView(context);
    int dimensionPixelSize = context.getResources()
        .getDimensionPixelSize(R.dimen.mocha_quick_links_plugin_list_icon_size);
    // The same pixel size is used for width and height, and the adapter passes both on as the
    // thumbnail's requested size.
    imageView.setLayoutParams(new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize));
    this.image = imageView;
    TextView textView = new TextView(context);
    // -2 is WRAP_CONTENT for width and height; only the top margin is replaced, which puts space
    // between the icon and the label.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
    int dimensionPixelSize2 = context.getResources()
        .getDimensionPixelSize(R.dimen.mocha_quick_links_plugin_list_label_top_margin);
    layoutParams.setMargins(layoutParams.leftMargin, dimensionPixelSize2, layoutParams.rightMargin, layoutParams.bottomMargin);
    textView.setLayoutParams(layoutParams);
    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the resolved pixel dimension is used as it is
    // instead of being scaled again as sp.
    textView.setTextSize(0,
        context.getResources().getDimensionPixelSize(R.dimen.mocha_quick_links_plugin_list_label_text_size));
    // Long labels are cut to one line and end with an ellipsis.
    textView.setMaxLines(1);
    textView.setEllipsize(TextUtils.TruncateAt.END);
    this.label = textView;
    // Orientation 1 is VERTICAL and gravity 1 is CENTER_HORIZONTAL, so the icon and the label are
    // stacked and centred.
    setOrientation(1);
    setHorizontalGravity(1);
    // Fixed width of 40dp and wrap-content (-2) height.
    setLayoutParams(new LinearLayout.LayoutParams(SdkUtilsKt.dpToPx(40), -2));
    addView(this.image);
    addView(this.label);
  }

  public final ImageView getImage() {
    return this.image;
  }

  public final TextView getLabel() {
    return this.label;
  }

}
