/*
 * Binds the wallpapers fragment's layout, which has no variables. inflate inflates the layout, has
 * mapBindings collect the tagged views into a two-slot array, and passes the slots to the
 * constructor as the container and the list. executeBindings only clears the dirty flags, and
 * hasPendingBindings reports whether any flag is set.
 */
package com.calsara.keyboard.features.mainApp.themes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/**
 * Binding of layout main_app_themes_wallpapers_fragment (the mapper's
 * ThemesWallpapersFragmentBinding): the grid of the wallpapers tab in its frame, where the
 * full-screen error is shown. It has no variables.
 */
public final class MainAppThemesWallpapersFragmentBinding extends ViewDataBinding {
    /** Slot 1 of mapBindings is the list; slot 0 is the tagged root. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Puts the list at slot 1 of the array that mapBindings fills.
        viewsWithIds.put(R.id.recycler_view, 1);
    }

    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public long dirtyFlags;

    public MainAppThemesWallpapersFragmentBinding(Object bindingComponent, View root, FrameLayout container,
            RecyclerView recyclerView) {
        // 0 observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public static MainAppThemesWallpapersFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_app_themes_wallpapers_fragment, parent, attachToParent);
        Object[] views = mapBindings(root, 2, viewsWithIds);
        // Slot 0 is cast to FrameLayout and slot 1 to RecyclerView; a layout with other view types
        // throws ClassCastException.
        return new MainAppThemesWallpapersFragmentBinding(null, root, (FrameLayout) views[0], (RecyclerView) views[1]);
    }

    @Override
    protected void executeBindings() {
        // Cleared under the same lock that hasPendingBindings holds while it reads the flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirtyFlags != 0L;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
