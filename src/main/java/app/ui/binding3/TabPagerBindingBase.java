package app.ui.binding3;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import bindingcore.ViewBindingBase;

/**
 * Holds the pager and tab strip views from the layout so that subclasses and callers can reach
 * them directly.
 */
public abstract class TabPagerBindingBase extends ViewBindingBase {
  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }

  public final ViewPager2 pager;

  public final TabLayout tabs;

  public TabPagerBindingBase(Object _bindingComponent, View _root,
      ViewPager2 pager, TabLayout tabs) {
    super(0, _root, _bindingComponent);
    this.pager = pager;
    this.tabs = tabs;
  }
}
