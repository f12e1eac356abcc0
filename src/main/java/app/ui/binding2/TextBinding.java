/*
 * Declares a binding of one TextView to a NamedItem, reserving one local field slot for observing
 * that item.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import app.pack.NamedItem;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
  public TextBinding(final Object bindingComponent, final View root, final TextView text) {
    super(bindingComponent, root, 1);
    this.text = text;
  }

  public static final int UNSET = 0;
  public final TextView text;
  public NamedItem item;
}
