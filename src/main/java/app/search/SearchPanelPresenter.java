/*
 * Base presenter for a keyboard search panel. onAttach saves and swaps the toolbar, builds a
 * screen view and loads the first sections; onDetach reverses these steps and cancels pending
 * work. Subclasses supply the data calls and the minimum query length. Typed text reaches
 * onSearchTextChanged while the search field has focus. It then either falls back to the cached
 * suggestions or launches a search coroutine in scope. Rx subscriptions live in one
 * CompositeDisposable that is usable only between onAttach and onDetach.
 */
package app.search;

import kotlinx.coroutines.SupervisorKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.browser.overlay.ViewRegistry;
import app.di.SuggestionsModel;
import app.di.SuggestionsPresenter;
import app.di2.CommonUtilsKt;
import app.di3.SchedulerProvider;
import app.errors.ActionConsumer;
import app.ime.bridge.AdvertHost;
import app.ime.bridge.ButtonsState;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.RestoredToolbarState;
import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.Toolbar2;
import app.ime.bridge.ToolbarController;
import app.ime.bridge.ViewsHandler;
import app.links.AppLog;
import app.links.Preferences;
import app.pack.BaseItem;
import app.wallpaper.TaskAction;
import theme.BackgroundDrawableFactory;

import javax.inject.Provider;
import java.util.concurrent.CancellationException;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import emoji.EmojiCache;
import ui.animation2.FocusListener;

public abstract class SearchPanelPresenter implements SuggestionsModel, LifecycleListener, AdvertHost {
    public final Context context;

    /**
     * Null before the first attachView and after onDetach, so every use checks it first.
     */
    public SearchScreenBase view;
    /**
     * A new set is made in each onAttach, because a disposed CompositeDisposable immediately
     * disposes anything added to it later.
     */
    public CompositeDisposable disposables;
    public final Toolbar2 toolbar;
    /**
     * Toolbar state saved in onAttach and put back in onDetach.
     */
    public RestoredToolbarState toolbarState;
    public final CatalogSource editor;
    public final LifecycleOwner lifecycleOwner;
    public final Preferences schedulers;
    public Disposable searchDisposable;
    /**
     * loadDisposable and submitDisposable keep the latest load and save. Removing the previous one
     * from disposables also disposes it, so a stale result is dropped.
     */
    public Disposable loadDisposable;
    /**
     * Cached lists are applied again to each new view in attachView and cleared in onDetach.
     */
    public List suggestions;
    public List sections;
    public final KeyboardNavigator navigator;
    public Disposable submitDisposable;
    public boolean restoring;
    /**
     * True while the search field has focus and key input is routed to it.
     */
    public boolean editorVisible;
    public BaseItem selectedSection;
    public final EmojiCache errorPresenter;
    public final ViewsHandler viewsHandler;
    public final PanelPresenter button;
    public final BackgroundDrawableFactory styles;
    public final ViewRegistry browserPopupLifecycleOwner;
    public final Provider viewProvider;
    public final CoroutineScope scope;
    /**
     * The latest search coroutine; the next text change and onDetach both cancel it.
     */
    public Job searchJob;
    public final FocusListener focusListener;

    public SearchPanelPresenter(
            final CoroutineDispatcher mainDispatcher,
            final Context context,
            final Toolbar2 toolbar,
            final CatalogSource editor,
            final LifecycleOwner lifecycleOwner,
            final Preferences schedulers,
            final KeyboardNavigator navigator,
            final EmojiCache errorPresenter,
            final ViewsHandler viewsHandler,
            final PanelPresenter button,
            final BackgroundDrawableFactory styles,
            final Provider viewProvider,
            final ViewRegistry browserPopupLifecycleOwner
    ) {
        super();
        this.context = context;
        this.toolbar = toolbar;
        this.editor = editor;
        this.lifecycleOwner = lifecycleOwner;
        this.schedulers = schedulers;
        this.navigator = navigator;
        this.errorPresenter = errorPresenter;
        this.viewsHandler = viewsHandler;
        this.button = button;
        this.styles = styles;
        this.viewProvider = viewProvider;
        this.browserPopupLifecycleOwner = browserPopupLifecycleOwner;

        // With a SupervisorJob, one failed search does not cancel the scope. onDetach cancels only
        // its children, so the scope still works after the next onAttach.
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(SupervisorKt.SupervisorJob(null)));
        // The same listener object is set on each new view, so onDetach can clear it.
        focusListener = new FocusListener(this, 2);
    }

    /**
     * Replaces any current screen. The old one is navigated back, then a fresh view from
     * viewProvider is bound and filled with the cached sections and suggestions, so nothing is
     * reloaded.
     */
    public final void attachView() {
        SearchScreenBase view = this.view;
        if (view != null) {
            view.navigateBack();
        }
        SearchScreenBase view2 = (SearchScreenBase) this.viewProvider.get();
        view2.bindModel(this);
        view2.showError(getValue());

        List sections = this.sections;
        VibesPanelBase screenViewHandler = view2.genericScreenViewHandler;
        if (sections != null) screenViewHandler.setItems(sections);
        List suggestions = this.suggestions;
        if (suggestions != null) view2.showItems(suggestions);

        view2.getSearchField().setOnFocusChangeListener(this.focusListener);

        View searchBarPanel = screenViewHandler.getBinding().vibes;
        searchBarPanel.setVisibility(View.VISIBLE);

        this.view = view2;
        // Only in portrait does the subclass's empty state appear when the view is attached.
        if (CommonUtilsKt.isPortrait(this.context)) this.showEmptyState();
    }

    @Override
    public final void onResume() {}

    @Override
    public final void onPause() {}

    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {}

    @Override
    public final void onNetworkChanged() {}

    /**
     * When the keyboard window hides, the focus flags reset and a fresh screen replaces the
     * current one, so the panel reopens unfocused.
     */
    @Override
    public void onWindowHidden() {
        this.restoring = false;
        editorVisible = false;
        attachView();
    }

    @Override
    public final void onKeyboardChanged() {}

    @Override
    public final void onDestroy() {}

    /**
     * The order matters. disposables must exist before loadInitialSections, because getDisposables
     * throws while it is null. The toolbar state is read before being replaced, so onDetach can
     * restore it.
     */
    @Override
    public void onAttach() {
        this.disposables = new CompositeDisposable();
        this.button.setVisible(true);
        ToolbarController toolbarController = (ToolbarController) this.toolbar;
        this.toolbarState = toolbarController.toolbarState;
        toolbarController.setToolbarState(ButtonsState.INSTANCE);
        this.attachView();
        this.loadInitialSections();
        ((LifecycleOwnerImpl) this.lifecycleOwner).addLifecycleListener(this);
        browserPopupLifecycleOwner.views.add(this);
    }

    /**
     * Valid only after onAttach, because getDisposables and the saved toolbarState both throw if
     * onAttach never ran.
     */
    @Override
    public void onDetach() {
        // Only the children are cancelled; the scope itself stays alive for the next onAttach.
        JobKt.cancelChildren(scope.getCoroutineContext(), null);
        Job localCancellable = searchJob;
        if (localCancellable != null) {
            localCancellable.cancel((CancellationException) null);
        }
        SearchScreenBase genericScreenView = view;
        TextView localTextView;
        if (genericScreenView != null) {
            localTextView = genericScreenView.getSearchField();
        } else {
            localTextView = null;
        }
        if (localTextView != null) {
            localTextView.setOnFocusChangeListener(null);
        }
        SearchScreenBase genericScreenView2 = view;
        if (genericScreenView2 != null) {
            genericScreenView2.navigateBack();
        }

        view = null;

        // A new dispatcher of the same kind removes the one added in onSearchFocused.
        SearchEventDispatcher localTextCallback = new SearchEventDispatcher(this, 3);
        ((InputHandler) editor).removeTextTypeCallback(localTextCallback);
        ((KeyboardViewManager) viewsHandler).removeViewAboveToolbar();
        // Disposing cancels every pending load and save. getDisposables keeps returning this
        // disposed set until the next onAttach.
        getDisposables().dispose();

        sections = null;
        suggestions = null;
        selectedSection = null;

        ViewsHandler vh = viewsHandler;
        ((KeyboardViewManager) vh).removeKeyboardContent();

        RestoredToolbarState localObject3 = this.toolbarState;
        if (localObject3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarState");
            throw null;
        }
        ((ToolbarController) toolbar).setToolbarState(localObject3);
        button.setVisible(false);
        this.restoring = false;
        this.editorVisible = false;
        ((InputHandler) this.editor).restoreInputConnection();
        ((LifecycleOwnerImpl) lifecycleOwner).removeLifecycleListener(this);
        ((InputHandler) editor).setKeyHighlight(10, true);
        browserPopupLifecycleOwner.views.remove(this);
    }

    @Override
    public void setValue(final Object value) {
        // Removing the previous save disposes it, so a second value chosen quickly cancels an
        // unfinished first save.
        Disposable localDisposable1 = this.submitDisposable;
        if (localDisposable1 != null) {
            this.getDisposables().remove(localDisposable1);
        }
        // When the search field holds input, it goes back to the app's field before the save
        // starts.
        if (this.editorVisible) {
            ((InputHandler) editor).restoreInputConnection();
        }

        Completable localCompletable = this.saveItem(value);
        // subscribeOn runs saveItem's work on the IO scheduler wherever it sits in the chain.
        // observeOn delivers completion and errors on the main scheduler.
        localCompletable = localCompletable
                .observeOn(((SchedulerProvider) schedulers).getMainScheduler())
                .subscribeOn(((SchedulerProvider) schedulers).getIoScheduler());
        final TaskAction onComplete = new TaskAction(this, 2);

        // Save failures go to errorPresenter rather than to onError, so the navigator is not
        // cleared.
        SearchEventDispatcher onError = new SearchEventDispatcher(this.errorPresenter, 6);
        final Disposable localDisposable2 = localCompletable.subscribe(onComplete, new ActionConsumer(29, onError));
        this.getDisposables().add(localDisposable2);
        this.submitDisposable = localDisposable2;
    }

    /**
     * A pressed item of the lists is saved like any value the screen hands in (setValue).
     */
    @Override
    public void onItemSelected(Object item) {
        setValue(item);
    }

    public abstract int getMinQueryLength();

    public abstract Completable saveItem(Object contentItem);

    public abstract Single loadSections();

    public abstract void clearResults();

    public abstract Single loadDefaultSections();

    public abstract ArrayList buildSuggestions(int queryLength, List results);

    public abstract Object search(final CharSequence searchTerm, final kotlin.coroutines.Continuation continuation);

    public abstract Single createSearchSource(CharSequence term);

    public abstract void showEmptyState();

    /**
     * Throws UninitializedPropertyAccessException naming compositeDisposable if called before the
     * first onAttach.
     */
    public final CompositeDisposable getDisposables() {
        final CompositeDisposable disposables = this.disposables;

        if (disposables == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
            throw null;
        } else {
            return disposables;
        }
    }

    /**
     * Runs once per attach. The subscription is kept only in disposables, so just onDetach can
     * cancel it.
     */
    public final void loadInitialSections() {
        Single single = loadSections();
        single = single
                .observeOn(((SchedulerProvider) schedulers).getMainScheduler())
                .subscribeOn(((SchedulerProvider) schedulers).getIoScheduler());

        ResultsListUpdater onSuccess = new ResultsListUpdater(this, 0);
        ActionConsumer successConsumer = new ActionConsumer(27, onSuccess);

        SearchEventDispatcher onError = new SearchEventDispatcher(this, 0);

        final Disposable disposable = single.subscribe(successConsumer, new ActionConsumer(28, onError));
        getDisposables().add(disposable);
    }

    /**
     * Acts only when query equals the view's current search text and the field has focus; any
     * other call returns without effect.
     */
    public final void onSearchTextChanged(final CharSequence query) {
        final String queryString = query.toString();
        SearchScreenBase view = this.view;
        CharSequence searchBoxText = null;

        if (view != null) searchBoxText = view.getSearchField().getText();

        // With no view, searchBoxText stays null, which never equals a string, so the call
        // returns.
        if (Intrinsics.areEqual(queryString, (searchBoxText != null) ? searchBoxText.toString() : null)) {
            view = this.view;
            if (view == null || !view.getSearchField().isFocused()) return;

            // The previous search is cancelled before anything else changes, so at most one search
            // coroutine is active per query.
            final Job localObject = this.searchJob;
            if (localObject != null) {
                localObject.cancel((CancellationException) null);
            }

            // The highlight uses the raw length. With a minimum of 3, "a  " turns it on even
            // though its trimmed form is too short to search.
            final boolean meetsMinLength = (query.toString().length() >= this.getMinQueryLength());

            ((InputHandler) this.editor).setKeyHighlight(10, meetsMinLength);

            // The clear button shows only when the field has text.
            if (query.length() == 0) {
                view = this.view;
                if (view != null) {
                    VibesPanelBase localObject2 = view.genericScreenViewHandler;
                    View searchClear = localObject2.getBinding().searchClear;
                    searchClear.setVisibility(View.GONE);
                }
            } else {
                view = this.view;
                if (view != null) {
                    VibesPanelBase e = view.genericScreenViewHandler;
                    View searchClear = e.getBinding().searchClear;
                    searchClear.setVisibility(View.VISIBLE);
                }
            }

            // Uses the length of the trimmed query, not the raw length used for the highlight. With
            // a minimum of 3, "ab" clears results, shows cached suggestions and reselects the
            // section.
            if (StringsKt.trim(query).length() < this.getMinQueryLength()) {
                this.clearResults();
                view = this.view;
                if (view != null) {
                    view.showContent();
                }

                SuggestionsPresenter presenter;

                if (suggestions != null) {
                    presenter = this.view;
                    if (presenter != null) {
                        presenter.showItems(suggestions);
                    }
                }

                if (selectedSection != null) {
                    BaseItem item = this.selectedSection;
                    if (item != null) {
                        item.setSelected(true);
                    }
                }
            } else {
                // The section is deselected while a search runs; the short-query branch above
                // selects it again.
                final BaseItem selectedSection = this.selectedSection;
                if (selectedSection != null) {
                    selectedSection.setSelected(false);
                }

                LoadResultsCoroutine localLoadResultsCoroutine = new LoadResultsCoroutine(this, query, null);
                // The job is stored so that the next text change or onDetach can cancel it.
                final Job localJob = kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, localLoadResultsCoroutine);
                this.searchJob = localJob;
            }
        }
    }

    /**
     * While the search field has focus, key input is routed to it. Then the default sections
     * reload, replacing any load still pending.
     */
    public void refreshSearch() {
        if (editorVisible) {
            SearchScreenBase view = this.view;
            if (view != null) {
                TextView searchField = view.getSearchField();
                ((InputHandler) editor).replaceInputConnection(searchField);
            }
        }

        Disposable localDisposable1 = this.loadDisposable;
        if (localDisposable1 != null) {
            this.getDisposables().remove(localDisposable1);
        }

        Single single = this.loadDefaultSections();
        single = single
                .observeOn(((SchedulerProvider) schedulers).getMainScheduler())
                .subscribeOn(((SchedulerProvider) schedulers).getIoScheduler());

        ResultsListUpdater onSuccess = new ResultsListUpdater(this, 2);
        // Failures of this load are only passed to AppLog.logger, not shown on screen.
        SearchEventDispatcher onError = new SearchEventDispatcher(AppLog.logger, 7);

        final Disposable disposable = single.subscribe(new InvokeConsumer(0, onSuccess), new InvokeConsumer(1, onError));
        getDisposables().add(disposable);
        this.loadDisposable = disposable;
    }

    /**
     * With sections null, only the pending searchDisposable is removed and disposed.
     */
    public void selectSection(final BaseItem section, final Integer number, final boolean fromUser) {
        final Disposable searchDisposable = this.searchDisposable;
        if (searchDisposable != null) {
            this.getDisposables().remove(searchDisposable);
        }

        List sections = this.sections;
        if (sections != null) {
            // indexOf returns -1 for a section not in the list, and that -1 is passed on as it is.
            final int sectionIndex = sections.indexOf(section);

            SearchScreenBase screenView = view;
            if (screenView != null) {
                VibesPanelBase genericScreenViewHandler = screenView.genericScreenViewHandler;
                genericScreenViewHandler.setContentHeight(sectionIndex);
            }
        }

        sections = this.sections;
        if (sections != null) {
            final Iterable sectionItems = sections;

            // Every item equal to section is selected and all others are cleared, so repeated
            // calls leave exactly the matching items selected.
            for (final Object item : sectionItems) {
                final BaseItem sectionItem = (BaseItem) item;
                final boolean selected = Intrinsics.areEqual(sectionItem, section);
                sectionItem.setSelected(selected);
            }
        }
    }

    /**
     * The search field took focus (FocusListener kind 2): keyboard input goes to the field, its
     * text changes reach onSearchTextChanged, and the default sections are reloaded.
     */
    public final void onSearchFocused() {
        this.editorVisible = true;
        // Removed first (the callbacks are equal by presenter and kind), so a field that takes
        // focus again does not register a second copy.
        SearchEventDispatcher textCallback = new SearchEventDispatcher(this, 3);
        ((InputHandler) this.editor).removeTextTypeCallback(textCallback);
        ((InputHandler) this.editor).addTextTypeCallback(textCallback);
        // editorVisible is set first so that refreshSearch routes key input to the search field.
        refreshSearch();
        SearchScreenBase view = this.view;
        if (view == null) return;
        // The keys come back under the search field: the panel takes the search field's, the
        // drag bar's and the keys' height, and the keys draw over its lower part and take touches.
        view.genericScreenViewHandler.getBinding().searchBackButton.setVisibility(View.VISIBLE);
        view.genericScreenViewHandler.whenLaidOut(new ResultsListUpdater(this, 1));
        View keys = ((KeyboardViewManager) this.viewsHandler).getKeyboardView();
        if (keys != null) keys.bringToFront();
    }

    /**
     * The search field gave up focus (its back button or the search key, which raise the panel
     * over the keys again): key input goes back to the app's field, the results row above the
     * toolbar goes, and the panel returns to its collapsed height.
     */
    public final void onSearchLeft() {
        // Clearing the flag first stops setValue and refreshSearch from touching the input
        // connection afterwards.
        this.editorVisible = false;
        ((InputHandler) this.editor).restoreInputConnection();
        ((KeyboardViewManager) this.viewsHandler).removeViewAboveToolbar();
        SearchScreenBase view = this.view;
        if (view != null) view.genericScreenViewHandler.getBinding().vibes.getHeightManager().setHeight(true, null);
    }

    /**
     * Reports the failure to errorPresenter, then clears the navigator.
     */
    public final void onError(final Throwable errorObj) {
        final EmojiCache errCache = this.errorPresenter;
        errCache.report(errorObj);
        final KeyboardNavigator navigator = this.navigator;
        ((ScreenNavigator) navigator).clear();
    }
}
