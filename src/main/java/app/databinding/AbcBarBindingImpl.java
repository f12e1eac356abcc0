/*
 * Concrete binding for the bar layout. A static table maps view ids to slots, and the constructor
 * pulls the views out of the root by those slots and hands them to the parent. It then sets a
 * dirty flag and calls requestRebind to schedule one pass of executeBindings, which only clears
 * the flag because nothing in the layout is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.framework.AbcBarView;

import mivilor.FilterBindingComponent;

public final class AbcBarBindingImpl extends AbcBarBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Slot 0 is left for the root view and these ids fill slots 1 to 6, which is why
        // mapBindings is asked for 7 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.background, 1);
        sViewsWithIds.put(R.id.error_text, 2);
        sViewsWithIds.put(R.id.error_bottom_line, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.error, 5);
        sViewsWithIds.put(R.id.abcBar, 6);
    }

    public AbcBarBindingImpl(FilterBindingComponent filterBindingComponent, View view) {
        this(filterBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(view, 7, sViewsWithIds));
    }

    private AbcBarBindingImpl(FilterBindingComponent filterBindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers: slot 6 is the
        // bar, slot 1 the background, slot 5 the error group, slot 3 the line, slot 2 the text and
        // slot 4 the list.
        super(filterBindingComponent, view, (AbcBarView) bindings[6], (ImageView) bindings[1], (Group) bindings[5], (View) bindings[3], (TextView) bindings[2], (RecyclerView) bindings[4]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }
}
