/*
 * Concrete placeholder binding. The id table gives seven view slots after the root, and the
 * constructor casts them for the parent and tags the root with this binding. It then sets a dirty
 * bit and requests a rebind, and executeBindings just clears the bits because nothing is bound to
 * data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

import mivilor.FilterBindingComponent;

public final class PlaceholderBindingImpl extends PlaceholderBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // These ids fill slots 1 to 7 and the root takes slot 0, hence the 8 passed to
        // mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.placeholderImage, 1);
        sViewsWithIds.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(R.id.typeImage, 3);
        sViewsWithIds.put(R.id.play, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.share, 7);
    }

    public PlaceholderBindingImpl(FilterBindingComponent filterBindingComponent, View view) {
        this(filterBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(view, 8, sViewsWithIds));
    }

    private PlaceholderBindingImpl(FilterBindingComponent filterBindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's order: slot 5 is the date, 6 more, 1 the placeholder
        // image, 4 play, 7 share, 2 the title and 3 the type image.
        super(filterBindingComponent, view, (TextView) bindings[5], (TextView) bindings[6], (PlaceholderImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[7], (TextView) bindings[2], (ImageView) bindings[3]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value marks a pending pass; requestRebind then leads to executeBindings,
            // which sets the flags back to 0.
            this.mDirtyFlags = 2;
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
