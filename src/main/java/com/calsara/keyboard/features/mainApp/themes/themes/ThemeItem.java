package com.calsara.keyboard.features.mainApp.themes.themes;

import androidx.databinding.BaseObservable;

import app.theme.KeyboardTheme2;

public final class ThemeItem extends BaseObservable implements ThemeListItem {
    public KeyboardTheme2 theme;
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

    /** The theme of this row; the click and load handlers read it as item. */
    public final KeyboardTheme2 getItem() {
        return theme;
    }

    /** The selection, or the download progress, as the handlers and the state view read it. */
    public final ItemSelection getState() {
        return selection;
    }

    /** Sets the state without notifying; callers notify property 12 themselves. */
    public final void setState(ItemSelection state) {
        this.selection = state;
    }
}
