package com.calsara.keyboard.features.mainApp.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/**
 * Binding of layout main_app_themes (the mapper's ThemesBinding): the grid of the main app's themes tab. It has no variables.
 */
public final class MainAppThemesBinding extends ViewDataBinding {
    public final RecyclerView themesList;

    /** Built by the themes module's data-binding mapper for a root tagged layout/main_app_themes_0. */
    public MainAppThemesBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.themesList = root.findViewById(R.id.themes_list);
    }

    private MainAppThemesBinding(View root) {
        this(null, root);
    }

    public static MainAppThemesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MainAppThemesBinding(inflater.inflate(R.layout.main_app_themes, parent, attachToParent));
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
