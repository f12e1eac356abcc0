/*
 * Maps five main-app layout resource ids to their binding classes. The static block pairs each
 * R.layout id with a local code from 1 to 5. The single-view getDataBinder looks the code up,
 * requires a non-null root tag and builds the binding only when the tag equals that layout's
 * expected string; ids outside the table return null. The multi-view overload has no cases, and
 * collectDependencies names five further mappers.
 */
package com.calsara.keyboard.features.mainApp;

import android.util.SparseIntArray;
import android.view.View;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import mivilor.FilterBindingComponent;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.databinding.MainAppActivityBinding;
import databinding.MainAppStickersMainListBinding;
import bindings.StickersPackItemBinding;
import mainappbinding.StickersStickerBinding;
import mainappbinding.StickersStickerPackScreenBinding;

import util.Texts;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * dispatch treats 0 as an unknown layout.
   */
  private static final int LAYOUT_MAINAPPACTIVITY = 1;

  private static final int LAYOUT_MAINAPPSTICKERSMAINLIST = 2;

  private static final int LAYOUT_MAINAPPSTICKERSPACKITEM = 3;

  private static final int LAYOUT_MAINAPPSTICKERSSTICKER = 4;

  private static final int LAYOUT_MAINAPPSTICKERSSTICKERPACKSCREEN = 5;

  /**
   * Capacity 5 matches the five puts below; in this class the table is filled once at class load
   * and only read after that.
   */
  public static final SparseIntArray layoutIdTypes = new SparseIntArray(5);

  static {
    layoutIdTypes.put(R.layout.main_app_activity, LAYOUT_MAINAPPACTIVITY);
    layoutIdTypes.put(R.layout.main_app_stickers_main_list, LAYOUT_MAINAPPSTICKERSMAINLIST);
    layoutIdTypes.put(R.layout.main_app_stickers_pack_item, LAYOUT_MAINAPPSTICKERSPACKITEM);
    layoutIdTypes.put(R.layout.main_app_stickers_sticker, LAYOUT_MAINAPPSTICKERSSTICKER);
    layoutIdTypes.put(R.layout.main_app_stickers_stickerpack_screen, LAYOUT_MAINAPPSTICKERSSTICKERPACKSCREEN);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The cast runs before the id lookup, so a component of any other DataBindingComponent type
    // throws ClassCastException even for ids this mapper does not own; a null component passes the
    // cast.
    FilterBindingComponent component = (FilterBindingComponent) bindingComponent;
    int localizedLayoutId = layoutIdTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag raises a RuntimeException, distinct from the IllegalArgumentException each case
      // throws for a wrong non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINAPPACTIVITY: {
          // Example: main_app_activity maps to 1; a root tagged "layout/main_app_activity_0"
          // yields a MainAppActivityBinding, while one tagged "layout/main_app_activity_1" throws
          // with that tag in the message.
          if ("layout/main_app_activity_0".equals(tag)) {
            return new MainAppActivityBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPSTICKERSMAINLIST: {
          if ("layout/main_app_stickers_main_list_0".equals(tag)) {
            return new MainAppStickersMainListBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_stickers_main_list is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPSTICKERSPACKITEM: {
          if ("layout/main_app_stickers_pack_item_0".equals(tag)) {
            return new StickersPackItemBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_stickers_pack_item is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPSTICKERSSTICKER: {
          if ("layout/main_app_stickers_sticker_0".equals(tag)) {
            return new StickersStickerBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_stickers_sticker is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPSTICKERSSTICKERPACKSCREEN: {
          if ("layout/main_app_stickers_stickerpack_screen_0".equals(tag)) {
            return new StickersStickerPackScreenBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_stickers_stickerpack_screen is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // No multi-view layouts are listed, so after the empty and tag checks this overload returns
    // null for every id.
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
    // Unlike the root mapper's list, this one leaves out its own package's mapper and the miviLor
    // and themesButton mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.home.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.themes.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.DataBinderMapperImpl());
    return result;
  }
}
