/*
 * Declares a binding for an image button driven by a BaseItem state; subclasses must implement
 * setState, and one local field slot is reserved so the state can be observed.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import app.pack.BaseItem;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleButtonBinding extends ViewDataBinding {
  public ToggleButtonBinding(final Object bindingComponent, final View root,
      final AppCompatImageButton button) {
    super(bindingComponent, root, 1);
    this.button = button;
  }

  public abstract void setState(@Nullable final BaseItem state);
  public static final int UNSET = 0;
  public final AppCompatImageButton button;
  public BaseItem state;
}
