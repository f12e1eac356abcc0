/*
 * Presents the themes tab. attach stores the view, creates fresh disposables, routes
 * ThemesObserver and repository updates into this handler, and starts a load; detach undoes each
 * of these. Each refresh empties the rows, items and tracked ThemeItems and runs a ThemesLoadTask.
 * createItems marks each theme SELECTED, SPECIAL or NOT_SELECTED and keeps the items, so
 * refreshSelection can later change only the ones whose state differs. Before attach or after
 * detach, refresh loads nothing.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import app.analytics2.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.di2.DispatcherPair;

import emoji.EmojiCache;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.links.Preferences;

import app.theme.DownloadableTheme;
import app.theme.KeyboardTheme2;
import app.theme.ResolvedTheme;
import app.theme.ThemeProvider;

import app.theme2.ThemeRepository;

public final class ItemClickHandler implements ThemesPresenter {
    /**
     * Set to true by each refresh that gets past the view check; nothing in this class sets it
     * back.
     */
    public boolean hasLoaded;
    public ThemesLayoutListener layoutListener;
    public CompositeDisposable compositeDisposable;
    public ThemeItem selectedItem;
    /**
     * Read and written through getPendingDisposable and setPendingDisposable; detach sets it to
     * null.
     */
    public Disposable subscription;
    public ThemesLoadTask loadTask;
    public final ThemeProvider themeProvider;
    public final Preferences schedulers;
    public final Analytics analytics;
    public final ThemesObserver themesObserver;
    public final EmojiCache emojiCache;
    public final DispatcherPair dispatcherPair;
    /**
     * Every ThemeItem made by createItems since the last refresh, in creation order;
     * refreshSelection walks it and refresh empties it.
     */
    public final LinkedHashSet<ThemeItem> themeItems;
    public final ArrayList<ThemeItem> items;
    /**
     * Installed as themesObserver.onChange while attached, so notices from the observer re-sync
     * the selection marks.
     */
    public final Function0<Unit> onThemesChanged;
    /** The rows shown: the header, then the theme items or placeholders. */
    public final ArrayList<ThemeListItem> rows = new ArrayList<>();
    /** Set while the picker dialog is open, so a second tap opens no second picker. */
    public boolean isPickerShown;

    public ItemClickHandler(ThemeProvider themeProvider, Preferences schedulers, Analytics analytics, ThemesObserver themesObserver, EmojiCache emojiCache, DispatcherPair dispatcherPair) {
        this.themeProvider = themeProvider;
        this.schedulers = schedulers;
        this.analytics = analytics;
        this.themesObserver = themesObserver;
        this.emojiCache = emojiCache;
        this.dispatcherPair = dispatcherPair;
        this.themeItems = new LinkedHashSet<>();
        this.items = new ArrayList<>();
        this.onThemesChanged = () -> {
            refreshSelection();
            return Unit.INSTANCE;
        };
    }

    /**
     * Maps each theme to a ThemeItem in list order. A theme the repository reports as selected is
     * SELECTED, a DownloadableTheme is otherwise SPECIAL, and any other theme is NOT_SELECTED, so
     * a selected downloadable theme is SELECTED. This method does not record the items;
     * createItems does.
     */
    public static final ArrayList createThemeItems(ItemClickHandler handler, List list) {
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (KeyboardTheme2 theme : (Iterable<KeyboardTheme2>) list) {
            boolean isSelected = ((ThemeRepository) handler.themeProvider).isSelected(theme);
            SelectionState selected = SelectionState.SELECTED;
            SelectionState selection;
            if (isSelected) {
                selection = selected;
            } else if (theme instanceof DownloadableTheme) {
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
        // Works on a copy of the set, so the loop walks a fixed snapshot even if themeItems
        // changes meanwhile.
        List list = CollectionsKt.toList(themeItems);
        ResolvedTheme selectedTheme = ((ThemeRepository) themeProvider).getSelectedTheme();
        for (ThemeItem it : (List<ThemeItem>) list) {
            String itemId = it.theme.getId();
            ItemSelection selection = it.selection;
            SelectionState selected = SelectionState.SELECTED;
            boolean isSelected = Intrinsics.areEqual(selection, selected);
            // Example: A is SELECTED and B is now the selected theme, so A becomes NOT_SELECTED
            // and B becomes SELECTED. Items already in the right state are left alone and fire no
            // property change.
            if (isSelected && !Intrinsics.areEqual(itemId, selectedTheme.id)) {
                it.setSelection(SelectionState.NOT_SELECTED);
                continue;
            }
            // Any other state, SPECIAL included, becomes SELECTED once the item's id equals the
            // selected theme's id.
            if (!isSelected && Intrinsics.areEqual(itemId, selectedTheme.id)) {
                it.setSelection(selected);
            }
        }
    }

    public final ThemeRepository getRepository() {
        return (ThemeRepository) themeProvider;
    }

    public final Analytics getAnalyticsSink() {
        return analytics;
    }

    public final Preferences getScheduler() {
        return schedulers;
    }

    public final CompositeDisposable getDisposables() {
        return compositeDisposable;
    }

    /** The download of the tapped theme that is still running, or null. */
    public final Disposable getPendingDisposable() {
        return subscription;
    }

    public final void setPendingDisposable(Disposable disposable) {
        this.subscription = disposable;
    }

    public final ThemesLayoutListener getListener() {
        return layoutListener;
    }

    /** Theme items for the themes, remembered so that selection changes reach them. */
    public final List<ThemeItem> createItems(List<? extends KeyboardTheme2> themes) {
        // Keeping the returned objects lets later refreshSelection calls change these very items.
        List<ThemeItem> created = createThemeItems(this, themes);
        themeItems.addAll(created);
        return created;
    }

    @Override
    public final void attach(ThemesLayoutListener view) {
        this.layoutListener = view;
        // A fresh CompositeDisposable each time, because the previous one was disposed in detach.
        this.compositeDisposable = new CompositeDisposable();
        themesObserver.onChange = onThemesChanged;
        // The tab follows the repository (its themes loaded, a sync, an install) also when its first load is empty.
        getRepository().setOnThemesUpdatedListener(() -> { refresh(); return Unit.INSTANCE; });
        // Loads at once with the disposables just made; refresh() would reach the same call now
        // that they are set.
        refresh(compositeDisposable);
    }

    @Override
    public final void detach() {
        // After detach, neither refresh overload loads anything, because compositeDisposable and
        // layoutListener are both null.
        this.layoutListener = null;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        themesObserver.onChange = null;
        getRepository().setOnThemesUpdatedListener(null);
        selectedItem = null;
        subscription = null;
    }

    @Override
    public final void refresh() {
        if (compositeDisposable != null) {
            refresh(compositeDisposable);
        }
    }

    /** Clears the rows and loads the installed and downloadable themes again. */
    public final void refresh(CompositeDisposable disposables) {
        // Without a view, the lists keep their old contents and no load starts.
        if (layoutListener == null) {
            return;
        }
        // Cleared so that a tap after a reload can open a picker again.
        isPickerShown = false;
        hasLoaded = true;
        items.clear();
        rows.clear();
        themeItems.clear();
        // Starts the load right away with this handler, the given disposables and the current
        // view.
        new ThemesLoadTask(this, disposables, 0, layoutListener).invoke();
    }

    public final void retry() {
        refresh();
    }

    @Override
    public final void onThemeClick(ThemeItem item, int position) {
        // Each tap gets a fresh ThemeClickHandler over this presenter, which is handed the item
        // and its adapter position.
        new ThemeClickHandler(this).invoke(item, position);
    }
}
