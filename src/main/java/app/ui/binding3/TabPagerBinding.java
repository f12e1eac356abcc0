/*
 * Data binding for a layout with a tab strip over a ViewPager2 pager. The constructor maps three
 * views, clears the root layout's tag, tags the root with this binding, sets dirty bit 1 and
 * requests a rebind. No values are bound, so executeBindings only clears the flags.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.google.android.material.tabs.TabLayout;

import mivilor.FilterBindingComponent;

public final class TabPagerBinding extends TabPagerBindingBase {
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    SparseIntArray ids = new SparseIntArray();
    ids.put(R.id.tabs, 1);
    ids.put(R.id.pager, 2);
    VIEW_ID_MAP = ids;
  }
  /**
   * Starts with every bit set; the constructor narrows it to bit 1.
   */
  public long mDirtyFlags = -1L;

  public TabPagerBinding(FilterBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(root, 3, VIEW_ID_MAP));
  }

  // Index 0 is the root layout, 1 and 2 the views mapped by id.
  private TabPagerBinding(FilterBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, ((ViewPager2) bindings[2]), ((TabLayout) bindings[1]));
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing under the lock is what turns hasPendingBindings false after the first pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
