/*
 * Drives the themes keyboard screen. Attaching tracks a screen-shown event, shows the toolbar
 * button, registers the presenter and the view for lifecycle events, subscribes to network changes
 * and loads the theme list on the I/O scheduler; detaching reverses those steps. Every Rx
 * subscription goes into one CompositeDisposable that is created anew on each attach. Selection
 * state lives in ThemeSelectorView tiles: toThemeViews chooses their DownloadState from the
 * repository, and onResume corrects it later, including when the repository reports a theme
 * change.
 */
package app.themes3;

import android.view.View;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.di2.DispatcherPair;
import app.di3.SchedulerProvider;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.ToolbarItem;
import app.ime.bridge.ViewsHandler;
import app.keyboard.session.AnalyticsEventSink;
import app.links.Preferences;
import app.network2.ConfigRepository;
import app.network2.NetworkMonitor;
import app.search.InvokeConsumer;
import app.analytics2.EventUtils;
import app.theme.DownloadableTheme;
import app.theme.KeyboardTheme2;
import app.theme.ResolvedTheme;
import app.theme.ThemeProvider;
import app.theme2.ThemeRepository;
import app.theme3.DownloadState;
import app.theme3.ErrorBarBackground;
import app.theme3.ThemeSelectorView;
import app.ui.binding.ChatContentBinding;

import kotlin.collections.CollectionsKt;

import com.calsara.keyboard.features.mainApp.themes.themes.EditorController;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import emoji.EmojiCache;

/**
 * Presenter of the themes screen. onAttach builds the view and starts loading, and
 * onDetach tears everything down again; onAttach must run before onDetach and before
 * any download action.
 */
public final class ThemesPresenter implements ThemesScreen, LifecycleListener {
    public final Provider viewProvider;
    public final ThemeProvider themesRepo;
    /**
     * Used only as a SchedulerProvider, cast at each use to get the main and I/O schedulers.
     */
    public final Preferences schedulers;
    public final EmojiCache simpleErrorPresenter;
    /**
     * Used as a NetworkMonitor, both for the initial connection check and for the change stream.
     */
    public final ConfigRepository networkObserver;
    /**
     * Its secondary sync source is where onDetach unregisters the search screen.
     */
    public final DispatcherPair syncStatusContext;
    public final LifecycleOwner lifecycleOwner;
    public final ViewsHandler viewsHandler;
    /**
     * onResume reads every tile from it, and onDetach clears its custom list.
     */
    public final ThemesModel model;
    /**
     * Set by onAttach to the view taken from viewProvider and cleared by onDetach, so it is null
     * while detached.
     */
    public ThemeListItem themeScreen;
    public CompositeDisposable compositeDisposable;
    /**
     * Not assigned in this class, so it has to be set from outside before onAttach or onDetach
     * runs.
     */
    public ToolbarItem button;
    /**
     * Tile of a download in progress; ThemeDownloadAction clears it when it runs.
     */
    public ThemeSelectorView downloadingTheme;
    /**
     * When set, onDetach unregisters it from the sync source and the theme updates before dropping
     * it.
     */
    public ThemesSearchScreen searchScreen;
    /**
     * Latest theme fetch started by ThemeDownloadAction, kept so that a newer one can remove it
     * from compositeDisposable.
     */
    public Disposable downloadDisposable;
    public final Analytics analytics;
    /** While the screen is open, a theme applied (here or elsewhere) moves the selection to its tile. */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onThemeChanged = () -> {
        // Skips the refresh until a default list has been stored, since getAllThemes throws while
        // defaultThemes is unset.
        if (ThemesPresenter.this.model.defaultThemes != null) onResume();
        return kotlin.Unit.INSTANCE;
    };

    public ThemesPresenter(Provider viewProvider, ThemeProvider themeRepository, Preferences mainSchedulers, EmojiCache simpleErrorPresenter, ConfigRepository networkObserver, DispatcherPair syncStatusContext, LifecycleOwner lifecycleOwner, ViewsHandler viewsHandler, ThemesModel model, Analytics analytics) {
        Intrinsics.checkNotNullParameter(viewProvider, "viewProvider");
        Intrinsics.checkNotNullParameter(themeRepository, "themesRepo");
        Intrinsics.checkNotNullParameter(mainSchedulers, "schedulers");
        Intrinsics.checkNotNullParameter(simpleErrorPresenter, "simpleErrorPresenter");
        Intrinsics.checkNotNullParameter(networkObserver, "networkObserver");
        Intrinsics.checkNotNullParameter(syncStatusContext, "syncStatusContext");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.viewProvider = viewProvider;
        this.themesRepo = themeRepository;
        this.schedulers = mainSchedulers;
        this.simpleErrorPresenter = simpleErrorPresenter;
        this.networkObserver = networkObserver;
        this.syncStatusContext = syncStatusContext;
        this.lifecycleOwner = lifecycleOwner;
        this.viewsHandler = viewsHandler;
        this.model = model;
        this.analytics = analytics;
    }

    /**
     * Maps each theme to a new tile. The tile is Selected when the repository reports the theme as
     * selected, otherwise Downloadable for a DownloadableTheme and Available for anything else, so
     * a selected downloadable theme shows as Selected. Output order follows input order.
     */
    public static final ArrayList<ThemeSelectorView> toThemeViews(ThemesPresenter presenter, List themes) {
        Iterable themeIterable = (Iterable)themes;
        // collectionSizeOrDefault presizes the list to the input size, or to 10 if the iterable is
        // not a Collection.
        Collection themeViews = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(themeIterable, 10)));
        Iterator iterator = themeIterable.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            KeyboardTheme2 theme = (KeyboardTheme2)element;
            DownloadState downloadState;
            if (((ThemeRepository)presenter.themesRepo).isSelected(theme)) {
                downloadState = DownloadState.Selected;
            } else if (theme instanceof DownloadableTheme) {
                downloadState = DownloadState.Downloadable;
            } else {
                downloadState = DownloadState.Available;
            }

            ThemeSelectorView themeView = new ThemeSelectorView();
            themeView.model = theme;
            themeView.listener = downloadState;
            themeViews.add(themeView);
        }

        return (ArrayList)themeViews;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onKeyboardChanged() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onWindowHidden() {
    }

    @Override
    public final void onNetworkChanged() {
    }

    @Override
    public final void onPause() {
    }

    @Override
       public AnalyticsScreen getAnalyticsScreen() {
          AnalyticsScreen firstScreen = AnalyticsScreen.FIRST_SCREEN;
          return AnalyticsScreen.THEMES;
       }

       @Override
       public void onDetach() {
          // Only the custom tiles are cleared; defaultThemes keeps its last value.
          this.model.customThemes.clear();
          CompositeDisposable disposables = this.compositeDisposable;
          // Reached when onDetach runs before any onAttach, since the container is only created
          // there.
          if (disposables == null) {
             Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
             throw null;
          } else {
             // A disposed CompositeDisposable disposes anything added later at once, so
             // onAttach creates a new one.
             disposables.dispose();
             ThemesSearchScreen currentSearchScreen = this.searchScreen;
             if (currentSearchScreen != null) {
                // Removed from both the secondary sync source and the repository's update
                // listeners, so neither keeps calling a screen that is about to be dropped.
                this.syncStatusContext.secondary.removeSyncListener(currentSearchScreen);
                this.themesRepo.removeUpdateListener(currentSearchScreen);
             }

             this.searchScreen = null;
             ((KeyboardViewManager)this.viewsHandler).removeKeyboardContent();
             ((LifecycleOwnerImpl)this.lifecycleOwner).removeLifecycleListener((LifecycleListener)this);
             // Passes the same function object that onAttach registered.
             this.themesRepo.removeUpdateListener(this.onThemeChanged);
             ToolbarItem toolbarButton = this.button;
             if (toolbarButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("button");
                throw null;
             } else {
                toolbarButton.setVisible(false);
                ThemeListItem currentScreen = this.themeScreen;
                if (currentScreen != null) {
                   // Undoes the view's part of onAttach: its keyboard content and its lifecycle
                   // listener.
                   ThemesView themesView = (ThemesView)currentScreen;
                   KeyboardViewManager viewManager = (KeyboardViewManager)themesView.viewsHandler;
                   viewManager.removeKeyboardContent();
                   ((LifecycleOwnerImpl)themesView.lifecycleOwner).removeLifecycleListener(themesView.lifecycleListener);
                }

                // A later onDetach skips the view teardown because themeScreen is now null.
                this.themeScreen = null;
             }
          }
       }

       @Override
       public void onAttach() {
          // The screen-shown event is tracked on every attach, before any view work.
          AnalyticsEvent event = EventUtils.buildScreenShownEvent(AnalyticsScreen.THEMES, null);
          ((AnalyticsEventSink)this.analytics).track(event, false);
          ToolbarItem toolbarButton = this.button;
          if (toolbarButton == null) {
             Intrinsics.throwUninitializedPropertyAccessException("button");
             throw null;
          } else {
             toolbarButton.setVisible(true);
             // Created before any subscription below is added to it.
             this.compositeDisposable = new CompositeDisposable();
             ((LifecycleOwnerImpl)this.lifecycleOwner).addLifecycleListener((LifecycleListener)this);
             this.themesRepo.addUpdateListener(this.onThemeChanged);
             // Each attach takes a new view from the provider. The presenter is set on it before
             // the adapter is built, because the click handler below reads the presenter back from
             // the view.
             ThemeListItem newScreen = (ThemeListItem)this.viewProvider.get();
             ThemesView themesView = (ThemesView)newScreen;
             themesView.presenter = this;
             KeyboardViewManager viewManager = (KeyboardViewManager)themesView.viewsHandler;
             // Existing keyboard content is removed before the screen root is shown.
             viewManager.removeKeyboardContent();
             ChatContentBinding binding = themesView.binding;
             View root = binding.getRoot();
             Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
             viewManager.showKeyboardContent(root);
             ((LifecycleOwnerImpl)themesView.lifecycleOwner).addLifecycleListener(themesView.lifecycleListener);
             ThemesScreen presenter = themesView.presenter;
             if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
             }
             ThemeDownloadHandler onThemeClick = new ThemeDownloadHandler((ThemesPresenter) presenter);
             ErrorBarBackground styles = themesView.styles;
             ThemesAdapter adapter = themesView.themesAdapter = new ThemesAdapter(onThemeClick, styles);
             binding.list.setAdapter(adapter);
             themesView.updateSpanCount();
             NetworkMonitor networkMonitor = (NetworkMonitor)this.networkObserver;
             // The no-internet state comes from the current connection before any change events
             // arrive.
             themesView.showNoInternet(!networkMonitor.hasInternet());
             // Assigned only once the view is set up, so both the load below and onDetach's view
             // teardown see a complete screen.
             this.themeScreen = newScreen;
             Observable changes = networkMonitor.observeChanges();
             SchedulerProvider schedulerProvider = (SchedulerProvider)this.schedulers;
             Observable mainChanges = changes.observeOn(schedulerProvider.getMainScheduler());
             // Network changes reach a handler bound to this presenter on the main scheduler, and
             // stream errors reach one bound to simpleErrorPresenter.
             PresenterEventHandler networkHandler = new PresenterEventHandler(this, 0);
             InvokeConsumer networkConsumer = new InvokeConsumer(16, networkHandler);
             PresenterEventHandler errorHandler = new PresenterEventHandler(this.simpleErrorPresenter, 1);
             Disposable networkDisposable = mainChanges.subscribe(networkConsumer, new InvokeConsumer(17, errorHandler));
             CompositeDisposable disposables = this.compositeDisposable;
             if (disposables == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
                throw null;
             } else {
                // Disposed together with the list load when onDetach disposes the container.
                disposables.add(networkDisposable);
                ThemeListItem currentScreen = this.themeScreen;
                if (currentScreen != null) {
                   // Loads the default and the stored themes together
                   ThemeRepository repository = (ThemeRepository)this.themesRepo;
                   // The repository's current themes are wrapped as a ready value, so only the
                   // installed and offered lists are fetched.
                   Single defaults = Single.just(repository.themes);
                   Intrinsics.checkNotNullExpressionValue(defaults, "just(...)");
                   // The installed themes, then the ones that can still be downloaded.
                   Single allThemes = repository.loadInstalledThemes().zipWith(repository.loadAllThemes(), (installed, offered) -> CollectionsKt.plus((Collection) installed, (Iterable) offered));
                   MergeListsCallback mergeCallback = new MergeListsCallback(this);
                   // MergeListsCallback combines the ready list with the fetched one; the whole
                   // chain subscribes on the I/O scheduler and delivers on the main scheduler.
                   Single merged = defaults.zipWith(allThemes, new EditorController(mergeCallback, 2)).observeOn(schedulerProvider.getMainScheduler()).subscribeOn(schedulerProvider.getIoScheduler());
                   // Success goes to a callback holding the screen and this presenter; failure
                   // goes to a second ThemeListCallback built from the presenter, the screen and
                   // the value 2.
                   ThemeListCallback listCallback = new ThemeListCallback(currentScreen, this);
                   InvokeConsumer listConsumer = new InvokeConsumer(12, listCallback);
                   ThemeListCallback failureCallback = new ThemeListCallback(this, currentScreen, 2);
                   InvokeConsumer failureConsumer = new InvokeConsumer(13, failureCallback);
                   // Added to the container so onDetach cancels a load still pending.
                   Disposable listDisposable = merged.subscribe(listConsumer, failureConsumer);
                   CompositeDisposable screenDisposables = this.compositeDisposable;
                   if (screenDisposables == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
                      throw null;
                   }

                   screenDisposables.add(listDisposable);
                }

             }
          }
       }

       @Override
       public void onResume() {
          // Brings tile states in line with the repository's selected theme. A Selected tile with
          // another id becomes Available, and a tile whose id matches becomes Selected. Tiles
          // already in the right state are left alone, so only changed tiles notify their
          // bindings. Example: after a switch from theme a to theme b, the tiles for a and b
          // notify and no others do.
          ResolvedTheme selectedTheme = ((ThemeRepository)this.themesRepo).getSelectedTheme();
          ThemesModel themesModel = this.model;
          themesModel.getClass();
          Intrinsics.checkNotNullParameter(selectedTheme, "selectedTheme");
          // Walks custom tiles, then default ones, and throws if defaultThemes was never set,
          // which onThemeChanged checks before calling.
          Iterator iterator = themesModel.getAllThemes().iterator();

          while(iterator.hasNext()) {
             ThemeSelectorView themeView = (ThemeSelectorView)iterator.next();
             String themeId = themeView.model.getId();
             boolean isSelected = themeView.listener == DownloadState.Selected;
             String selectedId = selectedTheme.id;
             if (isSelected && !Intrinsics.areEqual(themeId, selectedId)) {
                themeView.listener = DownloadState.Available;
                themeView.notifyPropertyChanged(12);
             } else if (!isSelected && Intrinsics.areEqual(themeId, selectedId)) {
                themeView.listener = DownloadState.Selected;
                themeView.notifyPropertyChanged(12);
             }
          }

       }


}
