/*
 * Builds a SectionsBinding from an inflated view. The id table maps sections, divider and
 * bottomRightImage to slots 1 to 3, mapBindings returns a four-slot array with the root at 0, and
 * the typed slots go to the base. With no bound data, executeBindings only resets dirtyFlags and
 * field changes are never handled.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import androidx.databinding.ViewDataBinding;
import mivilor.FilterBindingComponent;

public final class SectionsBindingImpl extends SectionsBinding {

  //region Members
  public static final SparseIntArray sViewsWithIds = createSViewsWithIds();
  /**
   * Zero means no rebind is pending; the constructor leaves 0x1 set until the first
   * executeBindings.
   */
  public long dirtyFlags;
  //endregion

  //region Construction
  public SectionsBindingImpl(final FilterBindingComponent bindingComponent, @NonNull final View view) {
    // The size 4 covers slot 0 for the root plus the three mapped ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(view, 4, sViewsWithIds));
  }

  private SectionsBindingImpl(final FilterBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    // Each cast must match the view's type in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, view, (ImageView) bindings[3], (View) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);

    // -1 keeps every bit set while the constructor runs, and the synchronized block then narrows
    // it to the single 0x1 bit.
    this.dirtyFlags = -1;
    root.setTag(null);
    view.setTag(R.id.dataBinding, this);
    synchronized(this) {
      this.dirtyFlags = 0x1;
    }
    requestRebind();
  }
  //endregion

  //region Android Api
  @Override public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  //endregion

  //region Android Api
  @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  //endregion

  //region Save State
  private static SparseIntArray createSViewsWithIds() {
    SparseIntArray sparseArray = new SparseIntArray();
    sparseArray.put(R.id.sections, 1);
    sparseArray.put(R.id.divider, 2);
    sparseArray.put(R.id.bottomRightImage, 3);
    return sparseArray;
  }
  //endregion
}
