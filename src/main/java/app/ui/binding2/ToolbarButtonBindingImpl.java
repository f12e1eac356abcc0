/*
 * Marks a toolbar ButtonView as activated while its ExpandedButtonItem is expanded. Change
 * callbacks for the item set bits in dirtyFlags, and executeBindings takes and clears them under
 * the lock before touching the view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import app.keyboard.expanded.ExpandedButtonItem;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView;
import androidx.databinding.ViewDataBinding;
import mivilor.FilterBindingComponent;

public final class ToolbarButtonBindingImpl extends ToolbarButtonBinding {

  //region Members
  public long dirtyFlags;
  //endregion

  //region Construction
  public ToolbarButtonBindingImpl(final FilterBindingComponent bindingComponent, @NonNull final View view) {
    super(bindingComponent, view, (ButtonView) ViewDataBinding.mapBindings(view, 1, null)[0]);

    this.dirtyFlags = -1;
    buttonView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x4 forces the first executeBindings to apply the item even though nothing has changed
      // yet.
      this.dirtyFlags = 0x4;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean itemExpanded = false;
    ExpandedButtonItem item = this.item;
    // expanded is applied without negation. Example: with flags 0x4 and no item, itemExpanded
    // stays false and the button is deactivated.
    long itemDirtyFlags = dirtyFlags & 0x7;
    if (itemDirtyFlags != 0) {
      if (item != null) {
        itemExpanded = item.expanded;
      }
    }
    // View.setActivated exists from API level 11, which this check guards.
    if (itemDirtyFlags != 0 && android.os.Build.VERSION.SDK_INT >= 11) {
      this.buttonView.setActivated(itemExpanded);
    }
  }
  //endregion

  //region Android Api
  @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((ExpandedButtonItem) object, fieldId);
    }
    return false;
  }
  //endregion

  //region Android Api
  private boolean onChangeItem(ExpandedButtonItem Item, int fieldId) {
    // Field ids 0 and 1 are handled here; any other id returns false, so that change is not
    // treated as relevant.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1;
      }
      return true;
    } else if (fieldId == 1) {
      synchronized(this) {
        this.dirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }
  //endregion
}
