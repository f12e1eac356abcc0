/*
 * Reacts to a Unit LiveData value for the tooltip toolbar, picking its work from the actionId
 * fixed at construction. Id 0 refreshes the toolbar's colors. Any other id hides the toolbar at
 * once, but only when it has no horizontal translation.
 */
package tooltip;

import android.os.Handler;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import com.jalbedor.tappatext.tooltips.JalbedorTextTooltipToolbarView;

import app.toolbar.TooltipDismissRunnable;

public final class TooltipPromptObserver implements Observer {
    public final int actionId;
    public final JalbedorTextTooltipToolbarView toolbarView;

    public TooltipPromptObserver(JalbedorTextTooltipToolbarView v, int i) {
        this.actionId = i;
        this.toolbarView = v;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.actionId;
        JalbedorTextTooltipToolbarView toolbar = this.toolbarView;
        switch (i) {
            case 0:
                // The value is cast to Unit, so a value of any other type throws
                // ClassCastException.
                Unit unit = (Unit) obj;
                JalbedorTextTooltipToolbarView.updateColors(toolbar, unit);
                break;
            default:
                Unit unit2 = (Unit) obj;
                Intrinsics.checkNotNullParameter(toolbar, "this$0");
                Intrinsics.checkNotNullParameter(unit2, "it");
                if (toolbar.getTranslationX() == 0.0f) {
                    Handler handler = toolbar.getHandler();
                    TooltipDismissRunnable tooltipDismissRunnable = toolbar.hideAction;
                    // The queued delayed hide is removed before the hide is run directly, so it
                    // does not run a second time when its delay ends.
                    handler.removeCallbacks(tooltipDismissRunnable);
                    tooltipDismissRunnable.run();
                    break;
                }
                break;
        }
    }
}
