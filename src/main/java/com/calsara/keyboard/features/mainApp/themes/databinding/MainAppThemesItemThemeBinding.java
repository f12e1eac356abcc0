/*
 * Binds a theme tile and keeps its state view in step with an observed ThemeItem. setItem
 * registers the item for change events, marks the binding dirty and runs the binding at once.
 * Later state changes on the item arrive in onFieldChange, which marks the binding dirty again so
 * the data-binding runtime reruns executeBindings. The dirty flag is read and written only while
 * holding this object's lock.
 */
package com.calsara.keyboard.features.mainApp.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeItem;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeStateView;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Binding of layout main_app_themes_item_theme: a theme tile. Variable item is observed, and its
 * state (property 12) is shown by the state view over the preview.
 */
public final class MainAppThemesItemThemeBinding extends ViewDataBinding {
    /** Data-binding id of ThemeItem's state. */
    private static final int PROPERTY_STATE = 12;

    public final PlaceholderImageView preview;
    public final ThemeStateView stateView;
    private ThemeItem item;
    private boolean dirty;

    /** Built by the themes module's data-binding mapper for a root tagged layout/main_app_themes_item_theme_0. */
    public MainAppThemesItemThemeBinding(Object bindingComponent, View root) {
        // 1 means one observable slot; local id 0 is the item, as setItem and onFieldChange both
        // use it.
        super(bindingComponent, root, 1);
        this.preview = root.findViewById(R.id.preview);
        this.stateView = root.findViewById(R.id.state_view);
    }

    private MainAppThemesItemThemeBinding(View root) {
        this(null, root);
    }

    public static MainAppThemesItemThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MainAppThemesItemThemeBinding(inflater.inflate(R.layout.main_app_themes_item_theme, parent, attachToParent));
    }

    public ThemeItem getItem() {
        return item;
    }

    public void setItem(ThemeItem item) {
        // Makes this binding listen to the item's property changes under local id 0, which is the
        // id onFieldChange checks.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirty = true;
        }
        // Runs executeBindings right away, so the new item's state is on screen when setItem
        // returns.
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        // Copies the item and clears dirty under the lock, then touches the view outside it. A
        // change that arrives after the clear sets dirty again and leads to another pass.
        ThemeItem current;
        synchronized (this) {
            current = item;
            dirty = false;
        }
        // With a null item or a null state, stateView keeps whatever state it showed last.
        if (current != null && current.getState() != null) {
            stateView.setState(current.getState());
        }
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes from slot 0 count, and only for the state property (12) or data binding's
        // all-properties id 0. For example, the item reporting property 12 marks dirty and returns
        // true, while any other property id returns false and is ignored.
        if (localFieldId == 0 && (fieldId == PROPERTY_STATE || fieldId == 0)) {
            synchronized (this) {
                dirty = true;
            }
            return true;
        }
        return false;
    }
}
