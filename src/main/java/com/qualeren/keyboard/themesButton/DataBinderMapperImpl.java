/*
 * Resolves the theme layouts the same way: the layout id gives a type, the root view's tag is
 * checked, and then the binding is built. The picker branch gathers its child views through
 * mapBindings, stores the binding on the root and starts its first bind itself.
 * collectDependencies lists the base-adapters mapper and the app's root mapper as the mappers this
 * one depends on.
 */
package com.qualeren.keyboard.themesButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ChatContentBindingImpl;
import app.ui.binding.DownloadableThemeBindingImpl;
import app.ui.binding.ThemePickerBindingImpl;
import mivilor.FilterBindingComponent;

/**
 * The keyboard's themes button module: its data-bound layouts (a theme tile, the themes list and
 * the theme picker) and their bindings. Each root view's tag is the layout name followed by "_0";
 * a layout of another module gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Numbering starts at 1 because a layout id that is not in the table reads back as 0 from
     * SparseIntArray.get, which is the not-mine signal.
     */
    private static final int LAYOUT_ITEM = 1;
    private static final int LAYOUT_LIST = 2;
    private static final int LAYOUT_PICKER = 3;

    public static final SparseIntArray layoutIdTypes = new SparseIntArray(3);

    static {
        layoutIdTypes.put(R.layout.mocha_themes_button_item, LAYOUT_ITEM);
        layoutIdTypes.put(R.layout.mocha_themes_button_list, LAYOUT_LIST);
        layoutIdTypes.put(R.layout.mocha_themes_button_picker, LAYOUT_PICKER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int type = layoutIdTypes.get(layoutId);
        if (type == 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The cast happens before the switch, so a component that is not a FilterBindingComponent
        // throws even for the simple layouts.
        FilterBindingComponent bindingComponent = (FilterBindingComponent) component;
        switch (type) {
            case LAYOUT_ITEM:
                checkTag(tag, "mocha_themes_button_item");
                return new DownloadableThemeBindingImpl(bindingComponent, view);
            case LAYOUT_LIST:
                checkTag(tag, "mocha_themes_button_list");
                return new ChatContentBindingImpl(bindingComponent, view);
            // Default is LAYOUT_PICKER, the only type left once the first two cases are ruled out.
            default: {
                checkTag(tag, "mocha_themes_button_picker");
                // Slot 0 is the tagged root; the others come from the binding's id map.
                Object[] views = ViewDataBinding.mapBindings(view, 9, ThemePickerBindingImpl.sViewsWithIds);
                ThemePickerBindingImpl binding = new ThemePickerBindingImpl(bindingComponent, view,
                        (ImageView) views[2], (TextView) views[3], (ConstraintLayout) views[1],
                        (FrameLayout) views[6], (Button) views[8], (ImageView) views[7],
                        (SwitchCompat) views[5], (TextView) views[4]);
                ((View) views[0]).setTag(null);
                // The binding is stored under R.id.dataBinding, the tag the data binding runtime
                // reads to find a view's existing binding.
                view.setTag(R.id.dataBinding, binding);
                // The dirty flags are written while holding the binding's own monitor and before
                // requestRebind, so the rebind it schedules sees them set.
                synchronized (binding) {
                    binding.mDirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts is a merge layout.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added just below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.qualeren.keyboard.DataBinderMapperImpl());
        return result;
    }

    private static void checkTag(Object tag, String layout) {
        // For mocha_themes_button_list only "layout/mocha_themes_button_list_0" passes; any other
        // tag, including one that is not a String, throws with the value it received.
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
    }
}
