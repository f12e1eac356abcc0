/*
 * Declares the base for a layout binding that exposes four views as final fields: a bottom-right
 * image, a divider, a ConstraintLayout root and a RecyclerView of sections.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class DividedSectionsBinding extends ViewDataBinding {
  public static final int UNSET = 0;
  public final ImageView bottomRightImage;
  public final View divider;
  public final ConstraintLayout root;
  public final RecyclerView sections;
  public DividedSectionsBinding(final Object bindingComponent, final View view,
      final ImageView bottomRightImage, final View divider, final ConstraintLayout root,
      final RecyclerView sections) {
    // Zero local field slots are requested, so this binding observes no data objects and only
    // holds view references.
    super(bindingComponent, view, 0);
    this.bottomRightImage = bottomRightImage;
    this.divider = divider;
    this.root = root;
    this.sections = sections;
  }
}
