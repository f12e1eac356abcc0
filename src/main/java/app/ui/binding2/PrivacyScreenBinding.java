/*
 * Data binding built on StepsBinding. The static map gives ten view ids slots 1 to 10 in the array
 * that mapBindings fills, the constructor passes three slots to the base and tags the root, and
 * the dirty flag drops from 1 to 0 on the first executeBindings, which binds no expressions.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import mivilor.FilterBindingComponent;

public final class PrivacyScreenBinding extends StepsBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Assigned before it is filled, but filling finishes within static initialization, before
        // any constructor can read the map.
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.header_layout, 1);
        sparseIntArray.put(com.appsflyer.R.id.title, 2);
        sparseIntArray.put(R.id.privacy_content_scroll, 3);
        sparseIntArray.put(R.id.switch_keyboard_image, 4);
        sparseIntArray.put(R.id.switch_keyboard_text, 5);
        sparseIntArray.put(R.id.buttons_wrapper, 6);
        sparseIntArray.put(R.id.addButton, 7);
        sparseIntArray.put(R.id.activateText, 8);
        sparseIntArray.put(R.id.switchButton, 9);
        sparseIntArray.put(R.id.switchStep, 10);
    }

    public PrivacyScreenBinding(FilterBindingComponent filterBindingComponent, View view) {
        // 11 slots: index 0 plus the ten mapped ids.
        this(filterBindingComponent, view, mapBindings(view, 11, viewIdMap));
    }

    private PrivacyScreenBinding(FilterBindingComponent filterBindingComponent, View view, Object[] bindings) {
        // StepsBinding receives slot 5 (switch_keyboard_text), slot 2 (title) and slot 9
        // (switchButton, cast to ConstraintLayout); the other mapped views are found but not
        // passed on.
        super(view, (TextView) bindings[5], (TextView) bindings[2], (ConstraintLayout) bindings[9], filterBindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marked dirty under the lock before requestRebind, so the first binding pass counts
            // as pending.
            this.mDirtyFlags = 1L;
        }
        // Schedules the pass in which executeBindings clears the flag.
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
            // Any non-zero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }
}
