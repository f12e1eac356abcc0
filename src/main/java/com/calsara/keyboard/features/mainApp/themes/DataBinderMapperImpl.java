/*
 * Maps six theme and wallpaper layouts to their binding classes. The static block pairs each
 * R.layout id with a local code from 1 to 6. getDataBinder casts the component, looks up the code,
 * requires a non-null root tag and accepts only that layout's expected tag string. Five cases just
 * construct the binding; the wallpapers fragment case maps its child views itself, stores the
 * binding on the root view under R.id.dataBinding and requests a rebind. The multi-view overload
 * has no cases, and collectDependencies returns three other mappers.
 */
package com.calsara.keyboard.features.mainApp.themes;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import mivilor.FilterBindingComponent;

import java.util.ArrayList;
import java.util.List;

import com.calsara.keyboard.features.mainApp.themes.databinding.MainAppThemesBinding;
import com.calsara.keyboard.features.mainApp.themes.databinding.MainAppThemesItemThemeBinding;
import com.aitype.android.theme.twcolorsoundskeyboard.databinding.MainAppThemesPickerBinding;
import app.databinding.WallpaperFragmentBinding;
import app.databinding.WallpaperSetDialogBinding;
import com.calsara.keyboard.features.mainApp.themes.databinding.MainAppThemesWallpapersFragmentBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.Texts;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes 1 to 6 are all non-zero because SparseIntArray.get returns 0 for unknown ids, and 0 must
   * mean the id is not listed here.
   */
  private static final int LAYOUT_MAINAPPTHEMES = 1;

  private static final int LAYOUT_MAINAPPTHEMESITEMTHEME = 2;

  private static final int LAYOUT_MAINAPPTHEMESPICKER = 3;

  private static final int LAYOUT_MAINAPPTHEMESWALLPAPERFRAGMENT = 4;

  private static final int LAYOUT_MAINAPPTHEMESWALLPAPERSETDIALOG = 5;

  private static final int LAYOUT_MAINAPPTHEMESWALLPAPERSFRAGMENT = 6;

  /**
   * Capacity 6 matches the six puts below; the table is filled once at class load.
   */
  public static final SparseIntArray layoutIdTypes = new SparseIntArray(6);

  static {
    layoutIdTypes.put(R.layout.main_app_themes, LAYOUT_MAINAPPTHEMES);
    layoutIdTypes.put(R.layout.main_app_themes_item_theme, LAYOUT_MAINAPPTHEMESITEMTHEME);
    layoutIdTypes.put(R.layout.main_app_themes_picker, LAYOUT_MAINAPPTHEMESPICKER);
    layoutIdTypes.put(R.layout.main_app_themes_wallpaper_fragment, LAYOUT_MAINAPPTHEMESWALLPAPERFRAGMENT);
    layoutIdTypes.put(R.layout.main_app_themes_wallpaper_set_dialog, LAYOUT_MAINAPPTHEMESWALLPAPERSETDIALOG);
    layoutIdTypes.put(R.layout.main_app_themes_wallpapers_fragment, LAYOUT_MAINAPPTHEMESWALLPAPERSFRAGMENT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The cast comes before the lookup, so a component of another type throws ClassCastException
    // even for unlisted ids; a null component passes the cast.
    FilterBindingComponent component = (FilterBindingComponent) bindingComponent;
    int localizedLayoutId = layoutIdTypes.get(layoutId);
    // Example: main_app_themes_picker gives 3, and a correctly tagged root builds a
    // MainAppThemesPickerBinding; an unlisted id gives 0 and returns null without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINAPPTHEMES: {
          // Only the exact tag "layout/main_app_themes_0" builds a MainAppThemesBinding; any
          // other tag throws.
          if ("layout/main_app_themes_0".equals(tag)) {
            return new MainAppThemesBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_themes is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPTHEMESITEMTHEME: {
          if ("layout/main_app_themes_item_theme_0".equals(tag)) {
            return new MainAppThemesItemThemeBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_themes_item_theme is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPTHEMESPICKER: {
          if ("layout/main_app_themes_picker_0".equals(tag)) {
            return new MainAppThemesPickerBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_themes_picker is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPTHEMESWALLPAPERFRAGMENT: {
          if ("layout/main_app_themes_wallpaper_fragment_0".equals(tag)) {
            return new WallpaperFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_themes_wallpaper_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPTHEMESWALLPAPERSETDIALOG: {
          if ("layout/main_app_themes_wallpaper_set_dialog_0".equals(tag)) {
            return new WallpaperSetDialogBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_themes_wallpaper_set_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPTHEMESWALLPAPERSFRAGMENT: {
          if ("layout/main_app_themes_wallpapers_fragment_0".equals(tag)) {
            // Maps two views using MainAppThemesWallpapersFragmentBinding.viewsWithIds. Element 0
            // is cast to FrameLayout and element 1 to RecyclerView, so the order must match the
            // constructor arguments.
            Object[] boundViews = ViewDataBinding.mapBindings(view, 2, MainAppThemesWallpapersFragmentBinding.viewsWithIds);
            MainAppThemesWallpapersFragmentBinding binding = new MainAppThemesWallpapersFragmentBinding(component, view,
                (FrameLayout) boundViews[0], (RecyclerView) boundViews[1]);
            // Every dirty bit is set while the child views are taken over, then narrowed to 1L
            // under the lock before the rebind.
            binding.dirtyFlags = -1L;
            // The container's tag is cleared once mapBindings has run over the tree.
            binding.container.setTag(null);
            // Storing the binding under R.id.dataBinding ties it to the root view for later
            // lookup.
            view.setTag(R.id.dataBinding, binding);
            // The flag write holds the binding's monitor, matching any code that reads dirtyFlags
            // while synchronized on the binding.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            // The binding is returned only after the rebind for the dirty bit has been requested.
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_themes_wallpapers_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] could be read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases here, so a listed id whose first view is tagged still ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list holds three mappers: the base adapters mapper, the core mapper and the
    // com.qualeren.keyboard mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.DataBinderMapperImpl());
    return result;
  }
}
