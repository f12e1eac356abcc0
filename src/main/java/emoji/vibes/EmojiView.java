/*
 * A cell that shows one emoji: a centered text view filling the layout, plus an 8 dp badge pinned
 * to the bottom-right corner that appears only while hasVariants is true. The constructor picks
 * the text view class from the emoji-support state and sets up autosizing; setEmoji and
 * setHasVariants then drive what is shown.
 */
package emoji.vibes;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.internal.SdkUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.EmojiCompat;
import emojiwidget.AutoSizeEmojiTextView;
import kotlin.Result.Failure;
import androidx.core.widget.AutoSizeableTextView;
import androidx.core.widget.TextViewCompat;
import kotlin.ResultKt;
import androidx.core.view.ViewCompat;
import widget.LayoutChangeCallback;
import widget.VariantBadgeView;

public final class EmojiView extends RelativeLayout {
  public final TextView emojiText;
  public final VariantBadgeView variantBadge;
  public String emoji;
  public boolean hasVariants;

  public final String getEmoji() {
    return emoji;
  }

  public EmojiView(Context context) {
    super(context, null, 0);

    // Use the emoji-aware text view only once emoji support has finished loading
    Object loadResult;
    try {
      // Load state 1 counts as loaded; if EmojiCompat.get() throws, for example when emoji support
      // was never initialized, the throwable is captured and the plain AppCompatTextView is used
      // instead.
      loadResult = EmojiCompat.get().getLoadState() == 1;
    } catch (Throwable e) {
      loadResult = ResultKt.createFailure(e);
    }
    TextView textView;
    if ((Boolean) (loadResult instanceof Failure ? Boolean.FALSE : loadResult)) {
      textView = new AutoSizeEmojiTextView(getContext());
    } else {
      textView = new AppCompatTextView(getContext(), null);
    }

    // Starts invisible; the laid-out branch below makes it visible once autosize is configured.
    textView.setVisibility(INVISIBLE);

    if (ViewCompat.isLaidOut(textView) && !textView.isLayoutRequested()) {
      int viewHeight = textView.getHeight();
      // Converts the height from pixels to dp for the largest autosize step: a 96 px view at
      // density 2.0 gives sizes from 1 to 48 dp in 1 dp steps.
      int systemDefaultDensity =
              (int)(viewHeight / Resources.getSystem().getDisplayMetrics().density);
      // API 27 and later go through TextViewCompat; older releases autosize only if the view
      // implements AutoSizeableTextView, and otherwise keep a fixed size.
      if (Build.VERSION.SDK_INT >= 27) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView, 1, systemDefaultDensity, 1, TypedValue.COMPLEX_UNIT_DIP);
      } else if (textView instanceof AutoSizeableTextView) {
        ((AutoSizeableTextView) textView).setAutoSizeTextTypeUniformWithConfiguration(
                1, systemDefaultDensity, 1, TypedValue.COMPLEX_UNIT_DIP);
      }
      textView.setVisibility(View.VISIBLE);
    } else {
      // Not laid out yet, so sizing is handed to a layout-change callback.
      textView.addOnLayoutChangeListener(new LayoutChangeCallback(textView, 5));
    }

    LayoutParams textLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    textView.setLayoutParams(textLayoutParams);
    textView.setTextColor(
            ContextCompat.getColor(context, android.R.color.background_dark));
    textView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
    addView(textView);
    emojiText = textView;

    VariantBadgeView variantBadgeView = new VariantBadgeView(context);
    int badgeDimen = SdkUtilsKt.dpToPx(8);
    LayoutParams imageLayoutParams =
            new LayoutParams(badgeDimen, badgeDimen);
    imageLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
    imageLayoutParams.addRule(ALIGN_PARENT_RIGHT);
    variantBadgeView.setLayoutParams(imageLayoutParams);
    variantBadgeView.setImageResource(R.drawable.emoji_variant_availability_indicator);
    variantBadgeView.setVisibility(GONE);
    addView(variantBadgeView);
    variantBadge = variantBadgeView;

    emoji = "";
  }

  public final boolean getHasVariants() {
    return hasVariants;
  }

  public final void setHasVariants(boolean hasVariants) {
    this.hasVariants = hasVariants;
    // GONE rather than INVISIBLE, so the hidden badge takes no layout space.
    variantBadge.setVisibility(hasVariants ? VISIBLE : GONE);
  }

  public final void setEmoji(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // The field and the shown text change together, so getEmoji returns what is displayed; a null
    // value throws before either changes.
    emoji = value;
    emojiText.setText(value);
  }
}
