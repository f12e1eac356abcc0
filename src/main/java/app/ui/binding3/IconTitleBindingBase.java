/*
 * Base binding that holds the icon, subtitle and title views. It passes a local field count of 0
 * to ViewDataBinding, which fits a subclass that observes no fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBindingBase extends ViewDataBinding {
  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }

  public final ImageView icon;

  public final TextView subtitle;

  public final TextView title;

  public IconTitleBindingBase(Object _bindingComponent, View _root,
      ImageView icon, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }
}
