/*
 * Dismisses the tooltip either at once or by sliding it off to the left, as mode chooses.
 */
package app.toolbar;

import com.jalbedor.tappatext.tooltips.JalbedorTextTooltipToolbarView;

public final class TooltipDismissRunnable implements Runnable {


    public final int mode;
    public final JalbedorTextTooltipToolbarView view;

    public TooltipDismissRunnable(JalbedorTextTooltipToolbarView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = mode;
        JalbedorTextTooltipToolbarView view = this.view;
        switch (i) {
            case 0:
                view.setVisibility(8);
                return;
            default:
                // This only starts the slide. state is invoked right away, not when the animation
                // ends.
                view.animate().translationX(-view.screenWidth);
                view.state.invoke();
        }

    }
}
