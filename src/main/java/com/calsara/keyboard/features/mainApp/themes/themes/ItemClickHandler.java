package com.calsara.keyboard.features.mainApp.themes.themes;

import app.analytics2.Analytics;

import androidx.lifecycle.i1_2;

import app.di2.DispatcherPair;

import emoji.EmojiCache;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import rx.SchedulerProvider;

import theme.KeyboardTheme;
import app.theme.ResolvedTheme;
import theme.SpecialTheme;
import app.theme.ThemeProvider;

import app.theme2.ThemeRepository;

/**
 * Keeps theme rows in step with the selected theme. themeItems keeps insertion order and drops
 * duplicate entries.
 */
public final class ItemClickHandler implements ThemesPresenter {
    public boolean hasLoaded;
    public ThemesLayoutListener layoutListener;
    public CompositeDisposable compositeDisposable;
    public ThemeItem selectedItem;
    public Disposable subscription;
    public ThemesLoadTask loadTask;
    public final ThemeProvider themeProvider;
    public final SchedulerProvider schedulers;
    public final Analytics analytics;
    public final ThemesObserver themesObserver;
    public final EmojiCache emojiCache;
    public final DispatcherPair dispatcherPair;
    public final LinkedHashSet<ThemeItem> themeItems;
    public final ArrayList<ThemeListItem> items;
    public final i1_2 onThemesChanged;

    public ItemClickHandler(ThemeProvider themeProvider, SchedulerProvider schedulers, Analytics analytics, ThemesObserver themesObserver, EmojiCache emojiCache, DispatcherPair dispatcherPair) {
        this.themeProvider = themeProvider;
        this.schedulers = schedulers;
        this.analytics = analytics;
        this.themesObserver = themesObserver;
        this.emojiCache = emojiCache;
        this.dispatcherPair = dispatcherPair;
        this.themeItems = new LinkedHashSet<>();
        this.items = new ArrayList<>();
        this.onThemesChanged = new i1_2(this, 13);
    }

    /**
     * Builds one ThemeItem per theme. Selection wins over special, so a selected special theme is
     * marked SELECTED rather than SPECIAL.
     */
    public static final ArrayList createThemeItems(ItemClickHandler handler, List list) {
        // Sized to the list when it is a Collection, otherwise to 10.
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (KeyboardTheme theme : (Iterable<KeyboardTheme>) list) {
            boolean isSelected = ((ThemeRepository) handler.themeProvider).isSelected(theme);
            SelectionState selected = SelectionState.SELECTED;
            SelectionState selection;
            if (isSelected) {
                selection = selected;
            } else if (theme instanceof SpecialTheme) {
                selection = SelectionState.SPECIAL;
            } else {
                selection = SelectionState.NOT_SELECTED;
            }
            ThemeItem item = new ThemeItem();
            item.theme = theme;
            item.selection = selection;
            Intrinsics.areEqual(selection, selected);
            result.add(item);
        }
        return result;
    }

    // Re-syncs each item's selection with the currently selected theme
    public final void refreshSelection() {
        List list = CollectionsKt.toList(themeItems);
        ResolvedTheme selectedTheme = ((ThemeRepository) themeProvider).getSelectedTheme();
        for (ThemeItem it : (List<ThemeItem>) list) {
            String itemId = it.theme.getId();
            ItemSelection selection = it.selection;
            SelectionState selected = SelectionState.SELECTED;
            boolean isSelected = Intrinsics.areEqual(selection, selected);
            // Only items whose state disagrees with the selected id are changed, so bound rows are
            // notified only for real changes. An item losing selection becomes NOT_SELECTED even
            // if its theme is special.
            if (isSelected && !Intrinsics.areEqual(itemId, selectedTheme.id)) {
                it.setSelection(SelectionState.NOT_SELECTED);
                continue;
            }
            // A SPECIAL item whose id matches becomes SELECTED. A non-matching SPECIAL item is
            // left as it is.
            if (!isSelected && Intrinsics.areEqual(itemId, selectedTheme.id)) {
                it.setSelection(selected);
            }
        }
    }
}
