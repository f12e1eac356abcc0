package app.links;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final nm.a_2 action;

    public final int color;

    public LinkSpan(nm.a_2 function0, int color) {
        this.action = function0;
        this.color = color;
    }

    @Override
    public final void onClick(View widget) {
        bh.e_2.t(widget, "widget");
        this.action.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        bh.e_2.t(ds, "ds");
        // Underline and colour are set after super, so they override the default link styling.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setColor(this.color);
    }
}
