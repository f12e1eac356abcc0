package com.calsara.keyboard.features.mainApp.themes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/**
 * Binding of layout main_app_themes_wallpapers_fragment: the grid of the wallpapers tab. It has
 * no variables.
 */
public final class MainAppThemesWallpapersFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    private MainAppThemesWallpapersFragmentBinding(View root) {
        super(null, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static MainAppThemesWallpapersFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MainAppThemesWallpapersFragmentBinding(inflater.inflate(R.layout.main_app_themes_wallpapers_fragment, parent, attachToParent));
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
