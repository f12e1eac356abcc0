/*
 * Maps the two core main-app layouts, the full-screen error layout and the tabs layout, to
 * IconTitleBinding and TabPagerBinding. The static table pairs each R.layout id with code 1 or 2,
 * and getDataBinder checks the root view's tag before constructing the binding.
 * collectDependencies names the base adapters mapper and the com.qualeren.keyboard mapper.
 */
package com.calsara.keyboard.features.mainApp.core;

import android.util.SparseIntArray;
import android.view.View;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import mivilor.FilterBindingComponent;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding3.IconTitleBinding;
import app.ui.binding3.TabPagerBinding;

import util.Texts;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MAINAPPCOREERRORFULLSCREEN = 1;

  private static final int LAYOUT_MAINAPPCORETABS = 2;

  public static final SparseIntArray layoutIdTypes = new SparseIntArray(2);

  static {
    layoutIdTypes.put(R.layout.main_app_core_error_full_screen, LAYOUT_MAINAPPCOREERRORFULLSCREEN);
    layoutIdTypes.put(R.layout.main_app_core_tabs, LAYOUT_MAINAPPCORETABS);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The cast comes before the lookup, so a component that is not a FilterBindingComponent fails
    // here even for ids this mapper does not own.
    FilterBindingComponent component = (FilterBindingComponent) bindingComponent;
    // A result of 0 means the id is not one of the two listed, and the method falls through to
    // return null.
    int localizedLayoutId = layoutIdTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINAPPCOREERRORFULLSCREEN: {
          if ("layout/main_app_core_error_full_screen_0".equals(tag)) {
            return new IconTitleBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_core_error_full_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPCORETABS: {
          // Example: main_app_core_tabs gives code 2; the tag "layout/main_app_core_tabs_0" builds
          // a TabPagerBinding, and any other non-null tag throws IllegalArgumentException.
          if ("layout/main_app_core_tabs_0".equals(tag)) {
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_core_tabs is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.DataBinderMapperImpl());
    return result;
  }
}
