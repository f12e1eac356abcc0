/*
 * Declares a data binding for one AppCompatImageButton tied to a NamedItem; the single local field
 * slot passed to super is where that item is observed.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.pack.NamedItem;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {
  public ImageButtonBinding(final Object bindingComponent, final View root,
      final AppCompatImageButton button) {
    super(bindingComponent, root, 1);
    this.button = button;
  }

  public static final int UNSET = 0;
  public final AppCompatImageButton button;
  public NamedItem item;
}
