package app.ui.binding2;

import android.view.View;

import app.keyboard.expanded.ExpandedButtonItem;
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView;
import r3.j_2;

/**
 * Base binding for a toolbar ButtonView whose activated state follows an ExpandedButtonItem.
 */
public abstract class ToolbarButtonBinding extends j_2 {
  public ToolbarButtonBinding(final Object bindingComponent, final View root,
      final ButtonView buttonView) {
    super(1, root, bindingComponent);
    this.buttonView = buttonView;
  }

  public static final int UNSET = 0;
  public final ButtonView buttonView;
  public ExpandedButtonItem item;
}
