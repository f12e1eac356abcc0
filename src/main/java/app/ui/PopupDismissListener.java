/*
 * Dismiss callback that hands teardown to the owning PopupController's dismissAll whenever its
 * popup window is dismissed.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupController controller;

    public PopupDismissListener(final PopupController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss() {
        final PopupController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.dismissAll();
    }
}
