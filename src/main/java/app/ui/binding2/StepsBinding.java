package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import r3.j_2;

public abstract class StepsBinding extends j_2 {

  //region Members
  public static final int UNSET = 0;
  public final ConstraintLayout root;
  public final TextView stepOneText;
  public final TextView stepTwoText;
  //endregion

  //region Construction
    public StepsBinding(final View root, final TextView stepOneText, final TextView stepTwoText,
            final ConstraintLayout root1, final Object bindingComponent) {
    super(0, root, bindingComponent);
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.root = root1;
  }
  //endregion
}
