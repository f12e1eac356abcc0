/*
 * A clickable text span that runs its action on tap and draws its text underlined in a fixed
 * color.
 */
package app.links;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final kotlin.jvm.functions.Function0 action;

    public final int color;

    public LinkSpan(kotlin.jvm.functions.Function0 function0, int color) {
        this.action = function0;
        this.color = color;
    }

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.action.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Super runs first, then the color is set after it, so the span's own color replaces the
        // paint's default link color.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setColor(this.color);
    }
}
