/*
 * Maps a layout resource id to the data binding for its inflated view. The static table turns the
 * id into a type from 1 to 5, and the root's tag is checked against the expected layout name. The
 * matching binding class is then built with the component cast to FilterBindingComponent. The text
 * section binding is set up here by hand, with its dirty flags and tags set before its first
 * rebind is requested.
 */
package com.qualeren.keyboard;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.DividedSectionsBindingImpl;
import app.ui.binding2.ImageButtonBindingImpl;
import app.ui.binding2.SectionsBindingImpl;
import app.ui.binding2.TextBindingImpl;
import app.ui.binding2.ToggleButtonBindingImpl;
import mivilor.FilterBindingComponent;

/**
 * The keyboard module's data-bound layouts (the vibes panels' bottom navigation and its section
 * cells) and their bindings. Each root view's tag is the layout name followed by "_0"; a layout of
 * another module gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_BOTTOM_NAVIGATION = 1;
    private static final int LAYOUT_EMOJIS_BOTTOM_NAVIGATION = 2;
    private static final int LAYOUT_SECTION_IMAGE_BUTTON = 3;
    private static final int LAYOUT_SECTION_TEXT = 4;
    private static final int LAYOUT_SECTION_TOGGLE_BUTTON = 5;

    /**
     * Filled once in the static block; get gives 0 for a layout id not in it, and no type uses 0.
     */
    public static final SparseIntArray layoutIdTypes = new SparseIntArray(5);

    static {
        layoutIdTypes.put(R.layout.mocha_vibes_bottom_navigation, LAYOUT_BOTTOM_NAVIGATION);
        layoutIdTypes.put(R.layout.mocha_vibes_emojis_bottom_navigation, LAYOUT_EMOJIS_BOTTOM_NAVIGATION);
        layoutIdTypes.put(R.layout.mocha_vibes_section_image_button, LAYOUT_SECTION_IMAGE_BUTTON);
        layoutIdTypes.put(R.layout.mocha_vibes_section_text, LAYOUT_SECTION_TEXT);
        layoutIdTypes.put(R.layout.mocha_vibes_section_toggle_button, LAYOUT_SECTION_TOGGLE_BUTTON);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int type = layoutIdTypes.get(layoutId);
        // 0 means the layout is none of the five, so null is returned before the tag is read.
        if (type == 0) {
            return null;
        }
        Object tag = view.getTag();
        // A null tag fails here with a RuntimeException before any type check; a wrong non-null
        // tag fails later in checkTag.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A component that is not a FilterBindingComponent fails this cast with a
        // ClassCastException.
        FilterBindingComponent bindingComponent = (FilterBindingComponent) component;
        switch (type) {
            case LAYOUT_BOTTOM_NAVIGATION:
                checkTag(tag, "mocha_vibes_bottom_navigation");
                return new DividedSectionsBindingImpl(bindingComponent, view);
            case LAYOUT_EMOJIS_BOTTOM_NAVIGATION:
                checkTag(tag, "mocha_vibes_emojis_bottom_navigation");
                return new SectionsBindingImpl(bindingComponent, view);
            case LAYOUT_SECTION_IMAGE_BUTTON:
                checkTag(tag, "mocha_vibes_section_image_button");
                return new ImageButtonBindingImpl(bindingComponent, view);
            case LAYOUT_SECTION_TEXT: {
                checkTag(tag, "mocha_vibes_section_text");
                // The root is the text view; the first pass (bit 0x4) shows the item once it is set.
                TextBindingImpl binding = new TextBindingImpl(bindingComponent, view,
                        (TextView) ViewDataBinding.mapBindings(view, 1, null)[0]);
                // All dirty bits are set while the views are wired up, then narrowed to 0x4 under
                // the binding's lock below.
                binding.dirtyFlags = -1L;
                // Clears the text view's plain tag after the check has read it, while the binding
                // itself is stored on the view under the R.id.dataBinding key on the next line.
                binding.text.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                synchronized (binding) {
                    binding.dirtyFlags = 0x4L;
                }
                binding.requestRebind();
                return binding;
            }
            // Since the table holds only types 1 to 5, only type 5 reaches this branch.
            default:
                checkTag(tag, "mocha_vibes_section_toggle_button");
                return new ToggleButtonBindingImpl(bindingComponent, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts is a merge layout.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A list of one entry: the data binding library's base adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static void checkTag(Object tag, String layout) {
        // For mocha_vibes_section_text the tag must equal "layout/mocha_vibes_section_text_0"; any
        // other value, including another layout's tag, throws IllegalArgumentException.
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
    }
}
