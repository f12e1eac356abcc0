/*
 * Declares a binding for a toolbar ButtonView tied to an ExpandedButtonItem, with an inflate
 * helper that builds the Impl.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.keyboard.expanded.ExpandedButtonItem;
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView;
import androidx.databinding.ViewDataBinding;
import com.aitype.android.theme.twcolorsoundskeyboard.R;

public abstract class ToolbarButtonBinding extends ViewDataBinding {
  public ToolbarButtonBinding(final Object bindingComponent, final View root,
      final ButtonView buttonView) {
    super(bindingComponent, root, 1);
    this.buttonView = buttonView;
  }

  public static final int UNSET = 0;
  public final ButtonView buttonView;
  public ExpandedButtonItem item;

  /** Inflates the toolbar's expand button (a ButtonView) and binds it. */
  public static ToolbarButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are created for it, but attach is false so
    // the binding can be built before the view is added; parent must be non-null when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.mocha_toolbar_button, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // A null binding component is passed, so no FilterBindingComponent is available to this
    // binding.
    return new ToolbarButtonBindingImpl(null, view);
  }
}
