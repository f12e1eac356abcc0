/*
 * Base binding that holds the pager and tab views. Its static inflate method builds the binding
 * from the layout those views come from.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

public abstract class TabPagerBindingBase extends ViewDataBinding {
  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }

  public final ViewPager2 pager;

  public final TabLayout tabs;

  public TabPagerBindingBase(Object _bindingComponent, View _root,
      ViewPager2 pager, TabLayout tabs) {
    // The 0 is the local field count: this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.pager = pager;
    this.tabs = tabs;
  }

  /** Inflates main_app_core_tabs (the main app's tab strip over a pager) and returns its binding. */
  public static TabPagerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.main_app_core_tabs, root, attachToRoot, null);
  }
}
