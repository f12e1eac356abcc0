/*
 * Declares a base binding for a content layout that holds a TextView title and a ConstraintLayout
 * root; it requests no local fields, so it observes no data.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PrivacyContentBinding extends ViewDataBinding {

  //region Members
  public static final int UNSET = 0;
  public final ConstraintLayout root;
  public final TextView title;
  //endregion

  //region Construction
    public PrivacyContentBinding(final View root, final TextView title,
            final ConstraintLayout root1, final Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.title = title;
    this.root = root1;
  }
  //endregion
}
