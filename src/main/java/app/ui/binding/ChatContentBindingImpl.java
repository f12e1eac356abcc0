/*
 * Concrete chat screen binding that binds no data variables, so it keeps only a dirty-flag word.
 * mapBindings fills a nine-slot array from the id table, and the constructor passes the views from
 * that array to the base class. The constructor then marks the binding dirty and asks for a
 * rebind, and executeBindings only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.qualeren.keyboard.framework.AbcBarView;

import androidx.databinding.ViewDataBinding;
import mivilor.FilterBindingComponent;

public final class ChatContentBindingImpl extends ChatContentBinding {

    /**
     * Maps each view id to its slot, 1 to 8, in the array mapBindings returns. Slot 0 holds the
     * root layout, as the constructor's cast of bindings[0] shows.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written under this object's lock. Nonzero means a rebind is
     * still due.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.aitype.android.theme.twcolorsoundskeyboard.R.id.divider, 3);
        sViewsWithIds.put(com.aitype.android.theme.twcolorsoundskeyboard.R.id.list, 4);
        sViewsWithIds.put(com.aitype.android.theme.twcolorsoundskeyboard.R.id.failedMessage, 5);
        sViewsWithIds.put(com.aitype.android.theme.twcolorsoundskeyboard.R.id.failedMessageText, 6);
        sViewsWithIds.put(com.aitype.android.theme.twcolorsoundskeyboard.R.id.failedMessageCloseButton, 7);
        sViewsWithIds.put(com.aitype.android.theme.twcolorsoundskeyboard.R.id.abcBar, 8);
    }

    public ChatContentBindingImpl(FilterBindingComponent bindingComponent, View root) {
        // Nine slots cover the root at slot 0 plus the largest slot in sViewsWithIds, which is 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 9, sViewsWithIds));
    }

    private ChatContentBindingImpl(FilterBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (View) bindings[3],
                (LinearLayout) bindings[5],
                (ImageView) bindings[7],
                (TextView) bindings[6],
                (RecyclerView) bindings[4],
                (LinearLayout) bindings[1],
                (TextView) bindings[2]);
        AbcBarView abcBar = (AbcBarView) bindings[8];
        // -1 sets every bit until the locked write below narrows it to the single initial bit.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
                // Tags the root with this binding, so code holding only the view can get the
                // binding back.
                root.setTag(com.aitype.android.theme.twcolorsoundskeyboard.R.id.dataBinding, this);
                synchronized(this) {
                    // Bit 1 marks the first bind as pending, so hasPendingBindings stays true
                    // until executeBindings runs.
                    this.mDirtyFlags = 1;
                }
        this.requestRebind();
    }

        @Override
    public final boolean hasPendingBindings() {
                synchronized(this) {
                    return this.mDirtyFlags != 0;
                }
            }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
                // Always false: no observables are registered, so there is nothing to react to.
                return false;
            }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because no view values are bound in this class.
            this.mDirtyFlags = 0;
        }
    }
}
