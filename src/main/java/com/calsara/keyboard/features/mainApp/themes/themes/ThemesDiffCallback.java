/*
 * DiffUtil callback whose kind picks one of three list types. Kind 0 compares ThemeListItem rows
 * (ThemeItem and ThemeHeaderItem), kind 1 compares Wallpaper entries, and any other kind compares
 * app.theme3 AutoClearedValue entries, of which only ThemeSelectorView tiles can match.
 * areItemsTheSame decides whether two entries are the same entry. DiffUtil asks areContentsTheSame
 * only for such pairs, to decide whether the row must be rebound. Both lists are only read.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.theme3.AutoClearedValue;
import app.theme3.ThemeSelectorView;

import wallpaper.Wallpaper;

public final class ThemesDiffCallback extends DiffUtil.Callback {
    public final int kind;
    /**
     * Positions from DiffUtil index straight into these lists, so neither list may change while
     * the diff runs.
     */
    public final List oldList;
    public final List newList;

    /** Kind 0: theme rows and headers of the main app's themes list. */
    public ThemesDiffCallback(List previousList, List newList) {
        this(0, previousList, newList);
    }

    public ThemesDiffCallback(int kind, List previousList, List newList) {
        this.kind = kind;
        this.oldList = previousList;
        this.newList = newList;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        int kind = this.kind;
        boolean same = false;
        List newList = this.newList;
        List oldList = this.oldList;
        switch (kind) {
            case 0:
                {
                    ThemeListItem oldItem = (ThemeListItem) oldList.get(oldItemPosition);
                    ThemeListItem newItem = (ThemeListItem) newList.get(newItemPosition);
                    // Identity is settled by theme id in areItemsTheSame, so here only the
                    // selection decides: a theme that went from SELECTED to NOT_SELECTED is
                    // rebound.
                    if (oldItem instanceof ThemeItem && newItem instanceof ThemeItem) {
                        same = Intrinsics.areEqual(((ThemeItem) oldItem).selection, ((ThemeItem) newItem).selection);
                    } else if (oldItem instanceof ThemeHeaderItem && newItem instanceof ThemeHeaderItem && ((ThemeHeaderItem) oldItem).titleRes == ((ThemeHeaderItem) newItem).titleRes) {
                        same = true;
                    }
                    return same;
                }
            case 1:
                // Wallpapers with the same id always count as unchanged, so a wallpaper row is
                // never rebound for new contents.
                return true;
            default:
                {
                    // Two tiles count as unchanged only when they hold the very same listener
                    // object, compared by reference, so a new listener instance forces a rebind.
                    AutoClearedValue oldItem = (AutoClearedValue) oldList.get(oldItemPosition);
                    AutoClearedValue newItem = (AutoClearedValue) newList.get(newItemPosition);
                    // Selector entries other than theme tiles (ThemeSelectorView) always report changed
                    // contents.
                    return oldItem instanceof ThemeSelectorView && newItem instanceof ThemeSelectorView && ((ThemeSelectorView) oldItem).listener == ((ThemeSelectorView) newItem).listener ? true
                            : same;
                }
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        int kind = this.kind;
        boolean same = false;
        List newList = this.newList;
        List oldList = this.oldList;
        switch (kind) {
            case 0:
                {
                    ThemeListItem oldItem = (ThemeListItem) oldList.get(oldItemPosition);
                    ThemeListItem newItem = (ThemeListItem) newList.get(newItemPosition);
                    if (oldItem instanceof ThemeItem && newItem instanceof ThemeItem) {
                        // Theme items match by theme id, so the same theme in a newly built
                        // ThemeItem keeps its row and is not removed and inserted again.
                        same = Intrinsics.areEqual(((ThemeItem) oldItem).theme.getId(), ((ThemeItem) newItem).theme.getId());
                    } else if (oldItem instanceof ThemeHeaderItem && newItem instanceof ThemeHeaderItem && ((ThemeHeaderItem) oldItem).titleRes == ((ThemeHeaderItem) newItem).titleRes) {
                        same = true;
                    }
                    return same;
                }
            case 1:
                // Wallpapers match by id; an entry that is not a Wallpaper fails the cast.
                return Intrinsics.areEqual(((Wallpaper) oldList.get(oldItemPosition)).id, ((Wallpaper) newList.get(newItemPosition)).id);
            default:
                {
                    // Tiles match when their models report equal ids.
                    AutoClearedValue oldItem = (AutoClearedValue) oldList.get(oldItemPosition);
                    AutoClearedValue newItem = (AutoClearedValue) newList.get(newItemPosition);
                    // Selector entries other than theme tiles (ThemeSelectorView) never match, so DiffUtil
                    // treats them as removed and inserted again.
                    return oldItem instanceof ThemeSelectorView && newItem instanceof ThemeSelectorView
                            ? Intrinsics.areEqual(((ThemeSelectorView) oldItem).model.getId(), ((ThemeSelectorView) newItem).model.getId()) : same;
                }
        }
    }

    @Override
    public final int getNewListSize() {
        int kind = this.kind;
        List newList = this.newList;
        switch (kind) {
            // Every kind returns the new list's size, so the switch does not change the result.
            case 0:
                return newList.size();
            case 1:
                return newList.size();
            default:
                return newList.size();
        }
    }

    @Override
    public final int getOldListSize() {
        int kind = this.kind;
        List oldList = this.oldList;
        switch (kind) {
            // Every kind returns the old list's size, as in getNewListSize.
            case 0:
                return oldList.size();
            case 1:
                return oldList.size();
            default:
                return oldList.size();
        }
    }
}
