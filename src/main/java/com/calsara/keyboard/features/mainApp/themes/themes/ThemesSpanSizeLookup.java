/*
 * Grid span lookup for the themes list, built with the grid's column count.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ThemesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ThemesFragment fragment;
    public final int spanCount;

    public ThemesSpanSizeLookup(ThemesFragment themesFragment, int spanCount) {
        this.fragment = themesFragment;
        this.spanCount = spanCount;
    }

    // Items of view type 0 span the whole row
    @Override
    public final int getSpanSize(int position) {
        ThemesAdapter adapter = fragment.getThemesAdapter();
        // Checking the size first keeps positions beyond the adapter's items away from
        // getItemViewType; such positions get span 1. With spanCount 3, a type-0 row spans 3 and
        // any other row spans 1.
        return position < adapter.getItems().size() && adapter.getItemViewType(position) == 0 ? spanCount : 1;
    }
}
