/*
 * Binds a FilterViewItem to an image item whose root view is the container; the image comes from
 * the id table, and a binding component is required. Field changes on the item set bits in
 * mDirtyFlags, the resulting rebind runs executeBindings, and that pass copies the item's selected
 * flag onto the container.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.appsflyer.R;

import mivilor.BindingAdapters;
import mivilor.FilterBindingComponent;
import mivilor.FilterViewItem;

public final class ImageItemBindingImpl extends ImageItemBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the image has an id here; the container is the root in slot 0, so mapBindings needs
        // 2 slots.
        sparseIntArray.put(R.id.image, 1);
    }

    public ImageItemBindingImpl(FilterBindingComponent filterBindingComponent, View view) {
        this(filterBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(view, 2, sViewsWithIds));
    }

    private ImageItemBindingImpl(FilterBindingComponent filterBindingComponent, View view, Object[] bindings) {
        super(filterBindingComponent, view, (ImageView) bindings[1], (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // Construction fails here when the binding component is null, before any tags are set.
        if (mBindingComponent == null) {
            throw new IllegalStateException("Required DataBindingComponent is null in class " + ImageItemBindingImpl.class.getSimpleName() + ". A BindingAdapter in " + BindingAdapters.class.getCanonicalName() + " is not static and requires an object to use, retrieved from the DataBindingComponent. If you don't use an inflation method taking a DataBindingComponent, use DataBindingUtil.setDefaultComponent or make all BindingAdapter methods static.");
        }
        this.container.setTag(null);
        view.setTag(com.aitype.android.theme.twcolorsoundskeyboard.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 lies inside the mask 7 that executeBindings reads, so the first pass sets the
            // container's selected state even before any field has changed.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean selected;
        // The flags are read and cleared together under the lock, so a change marked while this
        // pass runs stays dirty for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FilterViewItem filterViewItem = this.item;
        long dirtyMask = dirtyFlags & 7;
        // A null item or no dirty bit leaves selected false. For example, flags 2 with an item
        // whose selected is true give mask 2, and the container becomes selected.
        if (dirtyMask == 0 || filterViewItem == null) {
            selected = false;
        } else {
            selected = filterViewItem.selected;
        }
        if (dirtyMask != 0) {
            BindingAdapters bindingAdapters = ((FilterBindingComponent) mBindingComponent).socialFilterBindingAdapters;
            FrameLayout frameLayout = this.container;
            Intrinsics.checkNotNullParameter(frameLayout, "view");
            frameLayout.setSelected(selected);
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
        // Only local field index 0, the item, is observed; any other index is ignored.
        if (i != 0) {
            return false;
        }
        FilterViewItem filterViewItem = (FilterViewItem) obj;
        // Field id 0 sets bit 1 and field id 11 sets bit 2, and returning true makes the framework
        // request a rebind; every other field id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 11) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else {
            return false;
        }
        return true;
    }
}
