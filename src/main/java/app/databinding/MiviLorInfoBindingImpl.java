/*
 * Concrete info binding that receives its views directly from the caller rather than finding them
 * by scanning a root view, binds no data, and keeps only the dirty-flag bookkeeping that
 * ViewDataBinding expects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appsflyer.R;
import com.qualeren.keyboard.miviLor.internal.MiviLorInfoItemView;

public final class MiviLorInfoBindingImpl extends MiviLorInfoBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Maps the title, close and description ids to slots 1 to 3, although this class's
        // constructor takes its views as arguments instead.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sViewsWithIds.put(com.aitype.android.theme.twcolorsoundskeyboard.R.id.close, 2);
        sViewsWithIds.put(com.aitype.android.theme.twcolorsoundskeyboard.R.id.description, 3);
    }

    public MiviLorInfoBindingImpl(Object obj, View view, ImageView icon, TextView title, MiviLorInfoItemView infoItem, TextView description) {
        super(obj, view, icon, title, infoItem, description);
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
            // This class only ever sets mDirtyFlags to 0, and that is also the field's starting
            // value, so hasPendingBindings stays false unless other code changes the field.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }
}
