/*
 * getDataBinder turns a layout id into a binding in three steps: it reads the id's type from
 * layoutIdTypes, checks the root view's tag against that layout's name, and then builds the
 * binding class for that type on the view. An id missing from the table returns null before the
 * view is looked at at all, while a known id whose view has no tag or the wrong tag throws.
 */
package com.qualeren.keyboard.miviLor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.miviLor.internal.MiviLorInfoItemView;

import app.databinding.AbcBarBindingImpl;
import app.databinding.ImageItemBindingImpl;
import app.databinding.MiviLorInfoBindingImpl;
import app.databinding.PlaceholderBindingImpl;
import app.databinding.VideoAdBindingImpl;
import mivilor.FilterBindingComponent;

/**
 * The social hub's data-bound layouts and their bindings. Each root view's tag is the layout name
 * followed by "_0"; a layout of another module gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The types start at 1 because SparseIntArray.get returns 0 for an id that is not in the
     * table, and getDataBinder takes that 0 to mean the layout is not one of these five.
     */
    private static final int LAYOUT_CONTENT = 1;
    private static final int LAYOUT_FILTER_ITEM = 2;
    private static final int LAYOUT_ITEM = 3;
    private static final int LAYOUT_INFO = 4;
    private static final int LAYOUT_VIDEO = 5;

    public static final SparseIntArray layoutIdTypes = new SparseIntArray(5);

    static {
        layoutIdTypes.put(R.layout.mocha_social_hub_content, LAYOUT_CONTENT);
        layoutIdTypes.put(R.layout.mocha_social_hub_filter_item, LAYOUT_FILTER_ITEM);
        layoutIdTypes.put(R.layout.mocha_social_hub_item, LAYOUT_ITEM);
        layoutIdTypes.put(R.layout.mocha_social_hub_info, LAYOUT_INFO);
        layoutIdTypes.put(R.layout.mocha_social_hub_video, LAYOUT_VIDEO);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int type = layoutIdTypes.get(layoutId);
        if (type == 0) {
            return null;
        }
        // Checking for a null tag first means a view inflated without binding tags fails with its
        // own message, before any cast or tag comparison runs.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The component is cast whatever the branch; a component of another type throws
        // ClassCastException, while a null component simply passes through.
        FilterBindingComponent bindingComponent = (FilterBindingComponent) component;
        switch (type) {
            case LAYOUT_CONTENT:
                checkTag(tag, "mocha_social_hub_content");
                return new AbcBarBindingImpl(bindingComponent, view);
            case LAYOUT_FILTER_ITEM:
                checkTag(tag, "mocha_social_hub_filter_item");
                return new ImageItemBindingImpl(bindingComponent, view);
            case LAYOUT_ITEM:
                checkTag(tag, "mocha_social_hub_item");
                return new PlaceholderBindingImpl(bindingComponent, view);
            // Only this branch finds its child views by id and passes the root itself as the item
            // view, so the root must be a MiviLorInfoItemView or the cast throws; it then stores
            // the binding on the root under R.id.dataBinding.
            case LAYOUT_INFO: {
                checkTag(tag, "mocha_social_hub_info");
                MiviLorInfoBindingImpl binding = new MiviLorInfoBindingImpl(bindingComponent, view,
                        (ImageView) view.findViewById(R.id.close), (TextView) view.findViewById(R.id.title),
                        (MiviLorInfoItemView) view, (TextView) view.findViewById(R.id.description));
                view.setTag(R.id.dataBinding, binding);
                return binding;
            }
            // The default branch stands for LAYOUT_VIDEO, the last of the five types, since type
            // is never 0 by the time the switch runs.
            default:
                checkTag(tag, "mocha_social_hub_video");
                return new VideoAdBindingImpl(bindingComponent, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts is a merge layout.
        return null;
    }

    private static void checkTag(Object tag, String layout) {
        // Only the exact string passes: for mocha_social_hub_item that is
        // "layout/mocha_social_hub_item_0", and a tag that is not a String never equals it.
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
    }
}
