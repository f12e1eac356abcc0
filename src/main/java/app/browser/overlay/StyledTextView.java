/*
 * A text view that carries a BrowserStyles value set after construction. getStyles throws an
 * uninitialized-property exception until setStyles has run, and setStyles rejects null.
 */
package app.browser.overlay;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class StyledTextView extends AppCompatTextView {
    public BrowserStyles styles;

    public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final BrowserStyles getStyles() {
        BrowserStyles styles = this.styles;
        if (styles != null) {
            return styles;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("styles");
            // The call above throws in every case; this line only satisfies the compiler's return
            // check.
            throw null;
        }
    }

    public final void setStyles(BrowserStyles styles) {
        Intrinsics.checkNotNullParameter(styles, "<set-?>");
        this.styles = styles;
    }
}
