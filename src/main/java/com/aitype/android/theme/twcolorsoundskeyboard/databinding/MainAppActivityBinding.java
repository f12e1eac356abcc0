/*
 * Binds the main activity's toolbar and bottom navigation using data binding's tag-based tree
 * walk. The layout has no variables or observed fields, so the three binding hooks do nothing and
 * report nothing pending.
 */
package com.aitype.android.theme.twcolorsoundskeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of layout main_app_activity (tag "layout/main_app_activity_0"): the main app's toolbar
 * and bottom navigation. The layout has no variables.
 */
public class MainAppActivityBinding extends ViewDataBinding {
    /**
     * Assigns each view id its slot in the array that mapBindings returns. Slots 1 and 2 go to
     * these views, and the size of 3 leaves slot 0 for the tagged root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.bottom_navigation, 2);
    }

    public final Toolbar toolbar;

    public final BottomNavigationView bottomNavigation;

    public MainAppActivityBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(root, 3, VIEWS_WITH_IDS));
    }

    private MainAppActivityBinding(Object bindingComponent, View root, Object[] bindings) {
        // 0 means there are no observable fields to register, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // Each slot is cast to the type its view has in the layout; a view of another type throws
        // ClassCastException.
        this.toolbar = (Toolbar) bindings[1];
        this.bottomNavigation = (BottomNavigationView) bindings[2];
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
