package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import r3.j_2;

public abstract class PrivacyContentBinding extends j_2 {

  //region Members
  public static final int UNSET = 0;
  public final ConstraintLayout root;
  public final TextView title;
  //endregion

  //region Construction
    public PrivacyContentBinding(final View root, final TextView title,
            final ConstraintLayout root1, final Object bindingComponent) {
    super(0, root, bindingComponent);
    this.title = title;
    this.root = root1;
  }
  //endregion
}
