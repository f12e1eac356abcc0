/*
 * One-shot layout listener that places a popup once its content has a size. It centres the popup
 * over the anchor, offset pixels above the anchor's top, and then posts the content's window x and
 * width to the callback.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;


import kotlin.jvm.functions.Function2;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {
    public final View anchor;
    public final PopupWindow popupWindow;
    public final int offset;
    public final Function2 callback;

    public PopupLayoutListener(final int offset, final View anchor, final PopupWindow popupWindow, final Function2 callback) {
        this.anchor = anchor;
        this.popupWindow = popupWindow;
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // Removed on its first call, so later layout passes of the content do not move the popup
        // again.
        view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
        final int[] location = new int[2];
        final View anchor = this.anchor;
        anchor.getLocationInWindow(location);
        final float anchorLeft = location[0];
        final float halfAnchorWidth = anchor.getWidth() / 2.0f;
        final float anchorCenter = anchorLeft + halfAnchorWidth;
        final float halfPopupWidth = view.getWidth() / 2.0f;
        final int offset = this.offset;
        // Center the popup horizontally over the anchor and place it above it
        this.popupWindow.update(Math.round(anchorCenter - halfPopupWidth), location[1] - view.getHeight() - offset, view.getWidth(), view.getHeight());
        // Posted so the bounds are read on a later main-loop pass rather than inside this layout
        // callback.
        view.post(() -> PopupController.postBounds(view, this.callback));
    }
}
