/*
 * Keeps an image button's enabled state as the inverse of the bound item's selected flag. Change
 * callbacks from the observed item set bits in dirtyFlags, and executeBindings takes and clears
 * those bits under the lock, then applies them to the button.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import app.pack.BaseItem;
import app.pack.NamedItem;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import androidx.databinding.ViewDataBinding;
import mivilor.FilterBindingComponent;

public final class ImageButtonBindingImpl extends ImageButtonBinding {

  //region Members
  public long dirtyFlags;
  //endregion

  //region Construction
  public ImageButtonBindingImpl(final FilterBindingComponent bindingComponent, @NonNull final View view) {
    // mapBindings with one slot and no id table yields the root at index 0, which must be an
    // AppCompatImageButton.
    super(bindingComponent, view, (AppCompatImageButton) ViewDataBinding.mapBindings(view, 1, null)[0]);

    this.dirtyFlags = -1;
    button.setTag(null);
    view.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x4 is the initial full-rebind bit; bits 0x1 and 0x2 come only from onChangeItem.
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
    BaseItem item = this.item;
    boolean itemSelected = false;
    // 0x7 covers all three bits. Example: after construction the flags are 0x4 and item is null,
    // so itemSelected stays false, is negated to true, and the button is enabled.
    long itemDirtyFlags = dirtyFlags & 0x7;
    if (itemDirtyFlags != 0) {
      if (item != null) {
        itemSelected = item.selected;
      }
      itemSelected = !itemSelected;
    }
    if (itemDirtyFlags != 0) {
      this.button.setEnabled(itemSelected);
    }
  }
  //endregion

  //region Android Api
  @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((NamedItem) object, fieldId);
    }
    return false;
  }
  //endregion

  //region Android Api
  private boolean onChangeItem(NamedItem Item, int fieldId) {
    // fieldId 0 marks the whole item as changed; any id other than 0 or 11 is ignored and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1;
      }
      return true;
    } else if (fieldId == 11) {
      synchronized(this) {
        this.dirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }
  //endregion
}
