package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.pack.NamedItem;
import r3.j_2;

/**
 * Base binding for an image button whose enabled state follows a NamedItem.
 */
public abstract class ImageButtonBinding extends j_2 {
  public ImageButtonBinding(final Object bindingComponent, final View root,
      final AppCompatImageButton button) {
    super(1, root, bindingComponent);
    this.button = button;
  }

  public static final int UNSET = 0;
  public final AppCompatImageButton button;
  public NamedItem item;
}
