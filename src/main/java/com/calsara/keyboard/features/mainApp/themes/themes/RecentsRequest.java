/*
 * Click listener shared by two lists. Kind 0 treats the binding as a ThemeRowBinding and the
 * adapter as a ThemesAdapter; any other kind treats them as a SelectorRowBinding and a
 * SelectorAdapter. On a click it reads the item bound to the row and passes it, with the stored
 * position, to that adapter's onItemClick.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selector.SelectorThemeItem;

import selectorlist.SelectorAdapter;

import selectorrow.SelectorRowBinding;

import themerow.ThemeRowBinding;

public final class RecentsRequest implements View.OnClickListener {
    public final int kind;
    public final ViewDataBinding item;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the listener is made, so onItemClick receives the position the row had at that
     * time.
     */
    public final int position;

    public RecentsRequest(ViewDataBinding item, RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        ViewDataBinding item = this.item;
        switch (kind) {
            case 0:
                {
                    ThemeRowBinding rowBinding = (ThemeRowBinding) item;
                    ThemesAdapter themesAdapter = (ThemesAdapter) adapter;
                    ThemeItem themeItem = rowBinding.item;
                    // A row whose binding has no item ignores the click instead of passing null
                    // on.
                    if (themeItem != null) {
                        themesAdapter.onItemClick.invoke(themeItem, position);
                    }
                    return;
                }
            default:
                {
                    // If kind does not match the real binding and adapter types, these casts throw
                    // ClassCastException at click time.
                    SelectorRowBinding rowBinding = (SelectorRowBinding) item;
                    SelectorAdapter selectorAdapter = (SelectorAdapter) adapter;
                    SelectorThemeItem selectorItem = rowBinding.item;
                    if (selectorItem != null) {
                        selectorAdapter.onItemClick.invoke(selectorItem, position);
                    }
                    return;
                }
        }
    }
}
