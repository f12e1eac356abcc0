/*
 * A text-selection action mode for a TextView. Creating the mode runs onActionModeStart and adds a
 * Share item. Clicks are dispatched by item id to onShare, onSelectAll or onCopy. Share also
 * passes the selected text to FilterState.b and closes the mode.
 */
package app.links;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

public final class SelectionActionCallback implements ActionMode.Callback {
    public final kotlin.jvm.functions.Function0 onActionModeStart;

    public final kotlin.jvm.functions.Function0 onCopy;

    public final kotlin.jvm.functions.Function0 onSelectAll;

    public final kotlin.jvm.functions.Function0 onShare;

    public final TextView textView;

    public SelectionActionCallback(TextView textView, kotlin.jvm.functions.Function0 onActionModeStart, kotlin.jvm.functions.Function0 onShare, kotlin.jvm.functions.Function0 onSelectAll, kotlin.jvm.functions.Function0 onCopy) {
        this.onActionModeStart = onActionModeStart;
        this.onShare = onShare;
        this.onSelectAll = onSelectAll;
        this.onCopy = onCopy;
        this.textView = textView;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
    }

    @Override
    public final boolean onCreateActionMode(ActionMode p0, Menu p1) {
        // This runs every time a selection menu opens, before the menu is filled.
        this.onActionModeStart.invoke();
        if (p1 != null) {
            // Item id shareText, order 7, group 0. The item uses the same share label as
            // LinkOpener.shareLink.
            p1.add(0, android.R.id.shareText, 7, R.string.mocha_utils_share);
        }
        // Returning true lets the action mode start.
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode p0, Menu p1) {
        // False means the menu is left unchanged on each prepare pass.
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // A null item matches no branch and returns false.
        Integer itemId = item != null ? Integer.valueOf(item.getItemId()) : null;
        if (itemId != null && itemId.intValue() == android.R.id.shareText) {
            this.onShare.invoke();
        } else if (itemId != null && itemId.intValue() == android.R.id.selectAll) {
            this.onSelectAll.invoke();
        } else if (itemId != null && itemId.intValue() == android.R.id.copy) {
            this.onCopy.invoke();
        }
        // Only Share is consumed. For copy and select all, the callbacks still run but false is
        // returned, so the TextView's default handling also happens.
        boolean userSelectedShare = item != null && item.getItemId() == android.R.id.shareText;
        if (userSelectedShare) {
            // The text is read after onShare ran, from the TextView's current selection start to
            // its end.
            CharSequence charSequence = this.textView.getText().subSequence(this.textView.getSelectionStart(), this.textView.getSelectionEnd());
            FilterState filterState = FilterState.b;
            Context context = this.textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            filterState.invoke(context, charSequence.toString());
            // Finishing the mode closes the selection menu once the text has been handed off.
            if (mode != null) {
                mode.finish();
            }
        }
        return userSelectedShare;
    }
}
