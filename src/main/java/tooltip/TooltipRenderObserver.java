/*
 * Passes each Unit value from a LiveData to the toolbar view's static updateVisibility, along with
 * the Context captured at construction.
 */
package tooltip;

import android.content.Context;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import com.jalbedor.tappatext.tooltips.JalbedorTextTooltipToolbarView;

public final class TooltipRenderObserver implements Observer {
    public final Context context;
    public final JalbedorTextTooltipToolbarView toolbarView;

    public TooltipRenderObserver(JalbedorTextTooltipToolbarView jalbedorTextTooltipToolbarView, Context context) {
        this.toolbarView = jalbedorTextTooltipToolbarView;
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast requires the observed LiveData to carry Unit values; any other type throws
        // ClassCastException.
        JalbedorTextTooltipToolbarView.updateVisibility(this.toolbarView, this.context, (Unit) obj);
    }
}
