package widget;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Layout listeners of the keyboard's views, chosen by kind. Kind 5 finishes an emoji cell's text
 * once it has its height: the text auto-sizes up to that height (in dp) and becomes visible; the
 * listener then removes itself.
 */
public final class LayoutChangeCallback implements View.OnLayoutChangeListener {
    public final View target;
    public final int kind;

    public LayoutChangeCallback(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (kind != 5) {
            throw new IllegalStateException("kind " + kind);
        }
        view.removeOnLayoutChangeListener(this);
        TextView textView = (TextView) target;
        int maxSize = (int) (textView.getHeight() / Resources.getSystem().getDisplayMetrics().density);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView, 1, Math.max(2, maxSize), 1, TypedValue.COMPLEX_UNIT_DIP);
        textView.setVisibility(View.VISIBLE);
    }
}
