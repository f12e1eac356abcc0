/*
 * Shows a NamedItem's name in a TextView and enables the view only while the item is not selected
 * or is null, driven by bits in dirtyFlags.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import app.pack.NamedItem;

public final class TextBindingImpl extends TextBinding {

  //region Members
  public long dirtyFlags;
  //endregion

  //region Construction
  public TextBindingImpl(final Object bindingComponent, final View view,
      final TextView textView) {
    // dirtyFlags is not set here and starts at 0, so nothing is pending until onChangeItem marks a
    // bit.
    super(bindingComponent, view, textView);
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
    boolean itemSelected = false;
    NamedItem item = this.item;
    String itemName = null;
    // 0x5 selects bits 0x1 and 0x4, so a change of field 11 alone (0x2) refreshes only the enabled
    // state, not the text. Example: flags 0x2 give 0x2 & 0x5 = 0 but 0x2 & 0x7 = 2.
    long itemDirtyFlags = dirtyFlags & 0x7;
    if (itemDirtyFlags != 0) {
      if ((dirtyFlags & 0x5) != 0) {
        if (item != null) {
          itemName = item.name;
        }
      }
      if (item != null) {
        itemSelected = item.selected;
      }
      itemSelected = !itemSelected;
    }
    if ((dirtyFlags & 0x5) != 0) {
      this.text.setText(itemName);
    }
    if (itemDirtyFlags != 0) {
      this.text.setEnabled(itemSelected);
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
    // fieldId 0 marks the whole item as changed; any id other than 0 or 11 returns false and is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1;
      }
      return true;
    } else if (fieldId == 11) {
      synchronized(this) {
        dirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }
  //endregion
}
