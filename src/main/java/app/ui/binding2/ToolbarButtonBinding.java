package app.ui.binding2;

import android.view.View;

import app.keyboard.expanded.ExpandedButtonItem;
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a toolbar ButtonView whose activated state follows an ExpandedButtonItem.
 */
public abstract class ToolbarButtonBinding extends ViewDataBinding {
  public ToolbarButtonBinding(final Object bindingComponent, final View root,
      final ButtonView buttonView) {
    super(bindingComponent, root, 1);
    this.buttonView = buttonView;
  }

  public static final int UNSET = 0;
  public final ButtonView buttonView;
  public ExpandedButtonItem item;
}
