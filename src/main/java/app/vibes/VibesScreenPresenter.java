/*
 * Connects the vibes screen's view handler to a suggestions model. The constructor wires the
 * search-clear button, the list's scroll listener and its drag handler with expand and collapse
 * callbacks. The SuggestionsView callbacks pass lists, icons and layout settings on to the view
 * handler: showError with non-null params builds a staggered grid and a VibeAdapter whose
 * callbacks go to the bound model, and showHistory needs the handler's vibesAdapter to be set
 * already.
 */
package app.vibes;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.qualeren.keyboard.framework.internal.ControlScrollStaggeredGridLayoutManager;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

import app.di.SuggestionsModel;
import app.di.SuggestionsView;
import app.ime.bridge.ViewsHandler;
import app.keyboard.KeyboardDragHandler;
import app.search.SearchScreenBase;
import theme.BackgroundDrawableFactory;
import theme.PulseAnimator;
import vibes.VibeAdapter;

import java.util.ArrayList;
import java.util.List;

public final class VibesScreenPresenter extends SearchScreenBase implements SuggestionsView {
    public final Context context;
    public final VibesContentView screenHandler;
    public final PulseAnimator animatorFactory;
    public final BackgroundDrawableFactory styles;

    public VibesScreenPresenter(
        Context context,
        ViewsHandler viewsHandler,
        VibesContentView vibesScreenViewHandler,
        PulseAnimator vibeAnimatorFactory,
        BackgroundDrawableFactory styles
    ) {
        super(viewsHandler, vibesScreenViewHandler);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(vibesScreenViewHandler, "vibesScreenViewHandler");
        Intrinsics.checkNotNullParameter(vibeAnimatorFactory, "vibeAnimatorFactory");
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.context = context;
        this.screenHandler = vibesScreenViewHandler;
        this.animatorFactory = vibeAnimatorFactory;
        this.styles = styles;
        // Search-clear taps are handled by SearchClearListener, which receives this presenter.
        vibesScreenViewHandler.getBinding().searchClear.setOnClickListener(new SearchClearListener(this));

        // Wire the list's drag handler to the views handler and the expand/collapse callbacks
        ExpandableRecyclerView recyclerView = vibesScreenViewHandler.getBinding().vibes;
        // Both callbacks are ToggleFlagAction on this presenter and differ only in their mode
        // argument; they are assigned to the drag handler's expand and collapse listeners below.
        ToggleFlagAction expandFunction = new ToggleFlagAction(this, 0);
        ToggleFlagAction collapseFunction = new ToggleFlagAction(this, 1);
        recyclerView.setScrollListener(viewsHandler);
        KeyboardDragHandler dragHandler = recyclerView.getHeightManager();
        dragHandler.setRecyclerView(recyclerView);
        dragHandler.viewsHandler = viewsHandler;
        dragHandler.expandListener = expandFunction;
        dragHandler.collapseListener = collapseFunction;
    }

    @Override
    public final void bindModel(SuggestionsModel model) {
        Intrinsics.checkNotNullParameter(model, "<set-?>");
        // Stored on the view handler; showError (the view params) reads it back, so the model must be set first.
        this.screenHandler.presenter = model;
    }

    @Override
    public final void showError(Object o) {
        VibeViewParams params = (VibeViewParams) o;
        // Null params leave the current adapter and layout unchanged.
        if (params == null) {
            return;
        }
        VibesContentView vibesScreenViewHandler = this.screenHandler;
        SuggestionsModel presenter = vibesScreenViewHandler.getPresenter();
        VibesFunctionReference receiver = new VibesFunctionReference(presenter, 1);
        Context context = this.context;
        // The span count comes from an integer resource, so it can vary by configuration; the
        // adapter and the grid layout manager are given the same value, e.g. 3 for both.
        int columnCount = context.getResources().getInteger(params.spanCountResource);
        PulseAnimator vibeAnimatorFactory = this.animatorFactory;
        BackgroundDrawableFactory stylesManager = this.styles;
        VibeAdapter adapter = new VibeAdapter(vibeAnimatorFactory, receiver, stylesManager, columnCount);
        columnCount = context.getResources().getInteger(params.spanCountResource);
        vibesScreenViewHandler.applyTheme(adapter, new ControlScrollStaggeredGridLayoutManager(columnCount));
    }

    @Override
    public final void showItems(List vibes) {
        this.screenHandler.submitWhenLaidOut(vibes);
    }

    @Override
    public final void showIcon(Drawable icon, int titleId) {
        this.screenHandler.showVibes(icon, titleId);
    }

    @Override
    public final void showHistory(ArrayList items) {
        androidx.recyclerview.widget.ListAdapter adapter = this.screenHandler.vibesAdapter;
        // Throws if this runs before the view handler's vibesAdapter has been set.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vibesAdapter");
            throw null;
        }
        adapter.submitList(items);
    }
}
