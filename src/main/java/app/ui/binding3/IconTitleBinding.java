/*
 * Data binding for a layout with an icon, a title and a subtitle. The constructor maps four views
 * from the root, clears the tags of the root layout and the subtitle, tags the root with this
 * binding, sets dirty bit 1 and requests a rebind. executeBindings then colors the subtitle.
 * mDirtyFlags is read and written only under the object's lock.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.h0_2;

import com.appsflyer.R;

import mivilor.FilterBindingComponent;

public final class IconTitleBinding extends IconTitleBindingBase {
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    SparseIntArray ids = new SparseIntArray();
    ids.put(R.id.icon, 2);
    ids.put(R.id.title, 3);
    VIEW_ID_MAP = ids;
  }
  /**
   * Starts with every bit set; the constructor narrows it to bit 1.
   */
  public long mDirtyFlags = -1L;

  public IconTitleBinding(FilterBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(root, 4, VIEW_ID_MAP));
  }

  // Index 0 is the root layout, 1 the untagged text view, 2 and 3 the views mapped by id.
  private IconTitleBinding(FilterBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, ((ImageView) bindings[2]), ((TextView) bindings[1]), ((TextView) bindings[3]));
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.subtitle.setTag(null);
    root.setTag(com.aitype.android.theme.twcolorsoundskeyboard.R.id.dataBinding, this);
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a change that arrives during
      // binding marks a fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        TextView subtitle = this.subtitle;
        // Passes the mocha_ma2 color, read from the subtitle's context, to the h0_2.s0 helper
        // along with 70.
        h0_2.s0(subtitle, subtitle.getContext().getColor(com.aitype.android.theme.twcolorsoundskeyboard.R.color.mocha_ma2), 70);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so field changes never request a rebind.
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
