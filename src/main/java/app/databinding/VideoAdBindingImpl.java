/*
 * Concrete video ad binding. The views are found by id into slots, cast for the parent, and the
 * root is tagged with this binding. One rebind is then requested, and its executeBindings only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import mivilor.FilterBindingComponent;

public final class VideoAdBindingImpl extends VideoAdBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // These ids fill slots 1 to 6 and the root takes slot 0, so mapBindings is given 7.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.background, 1);
        sViewsWithIds.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(R.id.videoContainer, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.videoLink, 5);
        sViewsWithIds.put(R.id.expand, 6);
    }

    public VideoAdBindingImpl(FilterBindingComponent filterBindingComponent, View view) {
        this(filterBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(view, 7, sViewsWithIds));
    }

    private VideoAdBindingImpl(FilterBindingComponent filterBindingComponent, View view, Object[] bindings) {
        // The order follows the parent constructor: slot 1 is the background, 4 close, 6 expand, 2
        // the title, 3 the video container and 5 the link.
        super(filterBindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[6], (TextView) bindings[2], (FrameLayout) bindings[3], (ImageView) bindings[5]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with R.id.dataBinding lets the binding be found again from its view.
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
