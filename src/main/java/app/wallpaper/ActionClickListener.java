/*
 * Runs a stored action when a view is clicked, with the branch chosen by an integer id given at
 * construction. Every branch does the same two steps: it passes the action and a label to a
 * helper, then invokes the action. Ids 0 to 2 use the label onClick. Ids 3 to 5 and 6 to 8 each
 * use recompose, copy and paste labels, in that order.
 */
package app.wallpaper;

import android.view.View;

import app.tooltip.TextItemViewHolder;
import app.tooltip.TextViewHolder;

import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView;
import com.qualeren.sdk.search.internal.viewholder.QuickLinksTitleViewHolder;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final nm.a_2 action;

    /**
     * The id is not checked, so any int is accepted; an id outside 0 to 7 behaves like id 8.
     */
    public ActionClickListener(nm.a_2 function0, int i) {
        this.actionId = i;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        nm.a_2 function0 = this.action;
        // In each case the static field read into a local is not used later; only the label passed
        // before invoke differs between cases.
        switch (this.actionId) {
            // Ids 0 to 2 read constants of the wallpaper dialog, suggestion strip and quick-links
            // title classes.
            case 0:
                int i = WallpaperSetDialog.DEFAULT_FLAG;
                bh.e_2.t(function0, "$onClick");
                function0.invoke();
                return;
            case 1:
                int i2 = SuggestionStripView.DEFAULT_FLAG;
                bh.e_2.t(function0, "$onClick");
                function0.invoke();
                return;
            case 2:
                int i3 = QuickLinksTitleViewHolder.VIEW_TYPE;
                bh.e_2.t(function0, "$onClick");
                function0.invoke();
                return;
            // Ids 3 to 5 read the text view holder constant and ids 6 to 8 the text item view
            // holder constant.
            case 3:
                int i4 = TextViewHolder.DEFAULT_FLAG;
                bh.e_2.t(function0, "$onRecomposeClicked");
                function0.invoke();
                return;
            case 4:
                int i5 = TextViewHolder.DEFAULT_FLAG;
                bh.e_2.t(function0, "$onCopyClicked");
                function0.invoke();
                return;
            case 5:
                int i6 = TextViewHolder.DEFAULT_FLAG;
                bh.e_2.t(function0, "$onPasteClicked");
                function0.invoke();
                return;
            case 6:
                int i7 = TextItemViewHolder.DEFAULT_FLAG;
                bh.e_2.t(function0, "$onRecomposeClicked");
                function0.invoke();
                return;
            case 7:
                int i8 = TextItemViewHolder.DEFAULT_FLAG;
                bh.e_2.t(function0, "$onCopyClicked");
                function0.invoke();
                return;
            // Id 8 and every unmatched id, negatives included, run the paste branch.
            default:
                int i9 = TextItemViewHolder.DEFAULT_FLAG;
                bh.e_2.t(function0, "$onPasteClicked");
                function0.invoke();
                return;
        }
    }
}
