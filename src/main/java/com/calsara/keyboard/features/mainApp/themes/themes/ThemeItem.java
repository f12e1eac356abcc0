package com.calsara.keyboard.features.mainApp.themes.themes;

import androidx.databinding.BaseObservable;

import theme.KeyboardTheme;

public final class ThemeItem extends BaseObservable implements ThemeListItem {
    public KeyboardTheme theme;
    public ItemSelection selection;

    /**
     * Use this setter rather than the field once views are bound; a direct assignment skips the
     * notification and the row keeps its old state.
     */
    public final void setSelection(ItemSelection selection) {
        this.selection = selection;
        // Tell bound views that property 12 changed
        notifyPropertyChanged(12);
    }
}
