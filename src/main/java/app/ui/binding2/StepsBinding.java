/*
 * Declares a base binding for a layout with two step TextViews inside a ConstraintLayout, kept as
 * final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class StepsBinding extends ViewDataBinding {

  //region Members
  public static final int UNSET = 0;
  public final ConstraintLayout root;
  public final TextView stepOneText;
  public final TextView stepTwoText;
  //endregion

  //region Construction
    public StepsBinding(final View root, final TextView stepOneText, final TextView stepTwoText,
            final ConstraintLayout root1, final Object bindingComponent) {
    // The root view goes to the superclass and root1 to the root field; zero local field slots
    // means no data is observed.
    super(bindingComponent, root, 0);
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.root = root1;
  }
  //endregion
}
