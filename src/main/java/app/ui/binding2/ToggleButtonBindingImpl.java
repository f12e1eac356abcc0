/*
 * Binds a BaseItem to an image button, enabling the button only while the state is not selected or
 * is absent. setState registers the new state for change callbacks, marks it dirty and schedules a
 * rebind. Callbacks from the registered state set further bits, and executeBindings consumes all
 * of them at once.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import app.pack.BaseItem;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import androidx.databinding.ViewDataBinding;
import mivilor.FilterBindingComponent;

public final class ToggleButtonBindingImpl extends ToggleButtonBinding {

  //region Members
  public long dirtyFlags;
  //endregion

  //region Construction
  public ToggleButtonBindingImpl(final FilterBindingComponent bindingComponent, @NonNull final View view) {
    super(bindingComponent, view, (AppCompatImageButton) ViewDataBinding.mapBindings(view, 1, null)[0]);

    this.dirtyFlags = -1;
    button.setTag(null);
    view.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x4 forces the first executeBindings to apply the state even before setState is called.
      this.dirtyFlags = 0x4;
    }
    requestRebind();
  }
  //endregion

  //region Setter
  @Override public void setState(@Nullable final BaseItem state) {
    // Registering slot 0 first drops observation of any previous state and routes the new state's
    // changes to onFieldChange with localFieldId 0; a null state simply unregisters.
    updateRegistration(0, state);
    this.state = state;
    synchronized(this) {
      dirtyFlags |= 0x1;
    }
    // Listeners are notified only after the field has been stored, so they read the new state.
    notifyPropertyChanged(9);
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
    BaseItem state = this.state;
    boolean stateSelected = false;
    // Example: setState(null) leaves the flags at 0x1, or 0x5 before the first rebind; masked with
    // 0x7 the result is non-zero, selected defaults to false, and the button ends up enabled.
    long stateDirtyFlags = dirtyFlags & 0x7;
    if (stateDirtyFlags != 0) {
      if (state != null) {
        stateSelected = state.selected;
      }
      stateSelected = !stateSelected;
    }
    if (stateDirtyFlags != 0) {
      this.button.setEnabled(stateSelected);
    }
  }
  //endregion

  //region Android Api
  @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeState((BaseItem) object, fieldId);
    }
    return false;
  }
  //endregion

  //region Android Api
  private boolean onChangeState(BaseItem State, int fieldId) {
    // fieldId 0 marks the whole state as changed; ids other than 0 and 11 return false.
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
