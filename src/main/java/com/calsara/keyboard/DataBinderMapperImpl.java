/*
 * Root data-binding mapper that owns no layouts. Its layoutIdTypes table starts empty and both
 * switches have no cases, so neither getDataBinder overload ever returns a binding; each returns
 * null or throws on a missing tag. Its working part is collectDependencies, which hands back eight
 * other mappers to consult for layout ids.
 */
package com.calsara.keyboard;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  public static final android.util.SparseIntArray layoutIdTypes = new android.util.SparseIntArray(0);

  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means the id is not listed
    // here; with the empty table every id takes that path to null.
    int localizedLayoutId = layoutIdTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final java.lang.Object tag = view.getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final java.lang.Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new mapper instances; capacity 8 matches the eight adds
    // below.
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.home.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.themes.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.miviLor.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.themesButton.DataBinderMapperImpl());
    return result;
  }
}
