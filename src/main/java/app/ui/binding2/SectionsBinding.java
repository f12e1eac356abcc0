/*
 * Declares the base for a binding that holds a sections RecyclerView, a divider, a bottom-right
 * ImageView and a ConstraintLayout root as final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class SectionsBinding extends ViewDataBinding {
  public static final int UNSET = 0;
  public final ImageView bottomRightImage;
  public final View divider;
  public final ConstraintLayout root;
  public final RecyclerView sections;
  public SectionsBinding(final Object bindingComponent, final View view,
      final ImageView bottomRightImage1, final View divider, final ConstraintLayout root,
      final RecyclerView sections) {
    // The 0 passed to super means no local field slots, so nothing is observed; bottomRightImage1
    // is stored as bottomRightImage.
    super(bindingComponent, view, 0);
    this.bottomRightImage = bottomRightImage1;
    this.divider = divider;
    this.root = root;
    this.sections = sections;
  }
}
