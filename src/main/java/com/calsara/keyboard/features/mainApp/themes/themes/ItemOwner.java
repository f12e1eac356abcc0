/*
 * View holder for one theme row that keeps its adapter and its data binding.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keyboard.features.mainApp.themes.databinding.MainAppThemesItemThemeBinding;

public final class ItemOwner extends RecyclerView.ViewHolder {
    public final ThemesAdapter adapter;
    public final MainAppThemesItemThemeBinding binding;

    public ItemOwner(ThemesAdapter themesAdapter, MainAppThemesItemThemeBinding themeRowBinding) {
        // The binding's root becomes the item view, so the binding must be inflated before the
        // holder is made.
        super(themeRowBinding.getRoot());
        this.adapter = themesAdapter;
        this.binding = themeRowBinding;
    }
}
