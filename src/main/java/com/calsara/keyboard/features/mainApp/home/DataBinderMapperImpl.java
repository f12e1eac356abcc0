/*
 * Maps the home fragment, news item and shop item layouts to their bindings, using the same table
 * lookup and tag checks as the sibling mappers. Two cases only construct the binding, but the shop
 * item case wires it here. It collects one PlaceholderImageView from the view tree, stores the
 * binding on the root view and marks it dirty so that a rebind fills it. collectDependencies
 * returns the base adapters, core and com.qualeren.keyboard mappers.
 */
package com.calsara.keyboard.features.mainApp.home;

import android.util.SparseIntArray;
import android.view.View;

import homebinding.HomeFragmentBinding;
import homebinding.HomeNewsItemBinding;
import homebinding.HomeShopItemBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

import mivilor.FilterBindingComponent;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.Texts;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MAINAPPHOMEFRAGMENT = 1;

  private static final int LAYOUT_MAINAPPHOMENEWSITEM = 2;

  private static final int LAYOUT_MAINAPPHOMESHOPITEM = 3;

  public static final SparseIntArray layoutIdTypes = new SparseIntArray(3);

  static {
    layoutIdTypes.put(R.layout.main_app_home_fragment, LAYOUT_MAINAPPHOMEFRAGMENT);
    layoutIdTypes.put(R.layout.main_app_home_news_item, LAYOUT_MAINAPPHOMENEWSITEM);
    layoutIdTypes.put(R.layout.main_app_home_shop_item, LAYOUT_MAINAPPHOMESHOPITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The cast runs before the id lookup, so a component that is not a FilterBindingComponent
    // fails even for ids not listed here.
    FilterBindingComponent component = (FilterBindingComponent) bindingComponent;
    int localizedLayoutId = layoutIdTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINAPPHOMEFRAGMENT: {
          if ("layout/main_app_home_fragment_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_home_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPHOMENEWSITEM: {
          if ("layout/main_app_home_news_item_0".equals(tag)) {
            return new HomeNewsItemBinding(component, view);
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_home_news_item is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINAPPHOMESHOPITEM: {
          if ("layout/main_app_home_shop_item_0".equals(tag)) {
            HomeShopItemBinding binding = new HomeShopItemBinding(component, view,
                (PlaceholderImageView) ViewDataBinding.mapBindings(view, 1, null)[0]);
            // All bits are set while the views are wired, then narrowed to 1L under the lock just
            // before the rebind request.
            binding.dirtyFlags = -1L;
            // The image's tag is cleared only after mapBindings has run over the tree.
            binding.image.setTag(null);
            // The binding is stored under R.id.dataBinding so it can later be found from its root
            // view.
            view.setTag(R.id.dataBinding, binding);
            // The final flag write holds the binding's monitor, matching any code that reads
            // dirtyFlags while synchronized on the binding.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            // The binding goes back to the caller only after the rebind for the set dirty bit has
            // been requested.
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException(Texts.concat("The tag for main_app_home_shop_item is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.DataBinderMapperImpl());
    return result;
  }
}
