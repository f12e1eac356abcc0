/*
 * A vertical LinearLayout that shows quick links styled by the selected keyboard theme. The
 * constructor does all the wiring: it takes the view model and theme repository from the app
 * component, adds a list whose taps go to the view model, applies the theme colors, then launches
 * two collections and a fetch. Repository links pass through the view model's showQuickLinks into
 * its state flow, and state emissions reach the list through QuickLinksUpdateCollector. unbind,
 * which also runs on detach, cancels both collections and removes the list and the theme listener.
 */
package app.quicklinks;

import android.content.Context;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsScreen;
import app.di2.ComponentHolder;
import app.di2.DaggerAppComponent;
import app.injection2.Provider2;
import app.keyboard.session.AnalyticsEventSink;
import app.links.ForwarderHolder;
import app.links.UncaughtExceptionForwarder;
import app.analytics2.EventUtils;
import app.theme.ThemeProvider;
import app.theme2.ThemeRepository;
import graph.RepositoryGraph;
import java.util.List;

import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.SupervisorKt;


import kotlinx.coroutines.flow.FlowKt;


import kotlinx.coroutines.CoroutineScope;
import scopes.DispatcherStore;

public final class QuickLinksView extends LinearLayout {
    public static final int $stable = 0;
    public QuickLinksViewModel viewModel;
    public ThemeProvider keyboardThemesRepo;
    public app.util.QuickLinksView themeList;
    /**
     * Main-thread scope for list updates. The SupervisorJob stops one failing child from
     * cancelling the others, and unbind cancels only the children, so the scope can be used again.
     */
    public final CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(DispatcherStore.main.plus(SupervisorKt.SupervisorJob(null)));
    /**
     * One instance is both registered in the constructor and removed in unbind, so the removal
     * matches the registration.
     */
    public final QuickLinksThemeObserver themeObserver = new QuickLinksThemeObserver(this);

    public QuickLinksView(Context context) {
        super(context, null, 0);
        setOrientation(1);
        // Outside edit mode the app component must already be set; otherwise this throws an
        // uninitialized-property exception naming "component".
        if (!isInEditMode()) {
            DaggerAppComponent daggerAppComponent = ComponentHolder.component;
            if (daggerAppComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("component");
                throw null;
            }
            setViewModel(new QuickLinksViewModel((CoroutineDispatcher) daggerAppComponent.settingsProvider.get(), new QuickLinksSource(), (Analytics) daggerAppComponent.analyticsProvider.get()));
            ThemeProvider themeRepository = (ThemeProvider) daggerAppComponent.editorProvider.get();
            this.keyboardThemesRepo = themeRepository;
        }
        // Clears any earlier state first: it cancels both scopes' work, removes child views and the
        // theme listener, and drops themeList. The first time through, removing the listener is a
        // no-op.
        unbind();
        ((ThemeRepository) getKeyboardThemesRepo()).addUpdateListener(this.themeObserver);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        app.util.QuickLinksView quickLinksListView = new app.util.QuickLinksView(context2);
        quickLinksListView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        QuickLinksViewModel viewModel = getViewModel();
        // The callback casts the position to Integer and unboxes it for onItemClicked, which uses
        // it as an index into the view model's quickLinks list.
        quickLinksListView.setOnItemClicked(position -> {
            viewModel.onItemClicked((Integer) position);
            return Unit.INSTANCE;
        });
        addView(quickLinksListView);
        this.themeList = quickLinksListView;
        // This runs after themeList is set, because updateThemeColors skips theming while the list
        // is null.
        updateThemeColors();
        if (isInEditMode()) {
            return;
        }
        QuickLinksViewModel viewModel2 = getViewModel();
        // State updates are collected on this view's main scope, with the shared
        // uncaught-exception forwarder added to that scope's context.
        Flow stateUpdates = FlowKt.onEach(viewModel2.state, new QuickLinksUpdateCollector(this, null));
        UncaughtExceptionForwarder handler = ForwarderHolder.getForwarder();
        FlowKt.launchIn(stateUpdates, CoroutineScopeKt.plus(this.scope, handler));
        // distinctUntilChanged skips an emission equal to the one before it, so an unchanged
        // repository list does not rebuild the items.
        Flow quickLinks = FlowKt.distinctUntilChanged(((QuickLinksSource) viewModel2.source).quickLinks);
        Flow linkUpdates = FlowKt.onEach(quickLinks, (links, continuation) -> {
            viewModel2.showQuickLinks((List) links);
            return Unit.INSTANCE;
        });
        CoroutineScope viewModelScope = viewModel2.scope;
        UncaughtExceptionForwarder viewModelHandler = ForwarderHolder.getForwarder();
        // Repository collection runs on the view model's scope, which uses the dispatcher taken
        // from settingsProvider. Its results still reach the list through the state flow on the
        // main scope.
        FlowKt.launchIn(linkUpdates, CoroutineScopeKt.plus(viewModelScope, viewModelHandler));
        RepositoryGraph jalbedorTextBinding = (RepositoryGraph) com.bumptech.glide.c_2.b;
        // The fetch and the screen-shown event come after both collections are launched. The
        // repository graph must be set, or this throws an uninitialized-property exception naming
        // "repository".
        if (jalbedorTextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        ((QuickLinksRepository) ((javax.inject.Provider) jalbedorTextBinding.quickLinksRepositoryProvider).get()).fetchQuickLinks();
        ((AnalyticsEventSink) viewModel2.analytics).track(EventUtils.buildScreenShownEvent(AnalyticsScreen.QUICKLINKS_MSG_QL, null), false);
    }

    /**
     * Throws an uninitialized-property exception while keyboardThemesRepo has not been set.
     */
    public final ThemeProvider getKeyboardThemesRepo() {
        ThemeProvider themeProvider = this.keyboardThemesRepo;
        if (themeProvider != null) {
            return themeProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("keyboardThemesRepo");
        throw null;
    }

    public final QuickLinksViewModel getViewModel() {
        QuickLinksViewModel quickLinksViewModel = this.viewModel;
        if (quickLinksViewModel != null) {
            return quickLinksViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Cancels the work of both scopes, which stay usable, so the constructor can collect after its first unbind.
     */
    public final void unbind() {
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
        kotlinx.coroutines.JobKt.cancelChildren(getViewModel().scope.getCoroutineContext(), null);
        removeAllViews();
        ((ThemeRepository) getKeyboardThemesRepo()).removeUpdateListener(this.themeObserver);
        // Removing the adapter and setting themeList to null makes later theme updates and state
        // emissions skip the list.
        RecyclerView recyclerView = this.themeList;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        this.themeList = null;
    }

    public final void updateThemeColors() {
        // Reads the selected theme twice, once for the keyboard background color and once for its
        // text color, and uses them as the list's background and label colors.
        QuickLinksPluginTheme quickLinksPluginTheme = new QuickLinksPluginTheme(((ThemeRepository) getKeyboardThemesRepo()).getSelectedTheme().resources.getKeyboardBackgroundColor(), ((ThemeRepository) getKeyboardThemesRepo()).getSelectedTheme().resources.getKeyboardTextColor());
        app.util.QuickLinksView quickLinksListView = this.themeList;
        if (quickLinksListView != null) {
            quickLinksListView.applyTheme(quickLinksPluginTheme);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // unbind runs before the superclass detach, so the collections stop and the theme listener
        // is removed whenever the view leaves the window.
        unbind();
        super.onDetachedFromWindow();
    }

    public final void setKeyboardThemesRepo(ThemeProvider themeProvider) {
        this.keyboardThemesRepo = themeProvider;
    }

    public final void setViewModel(QuickLinksViewModel quickLinksViewModel) {
        this.viewModel = quickLinksViewModel;
    }
}
