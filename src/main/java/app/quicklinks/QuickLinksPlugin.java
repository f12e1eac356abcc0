/*
 * Supplies a quick-links view to an ActiveViewProvider host. prepare builds a FrameLayout around a
 * new QuickLinksView, getView returns that layout, and destroy empties it and drops it. status is
 * a read-only view of a flow that starts at LoadState.INIT and is kept nowhere else, so it stays
 * INIT. start and pause do nothing.
 */
package app.quicklinks;

import kotlinx.coroutines.flow.FlowKt;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import app.ads.view.ActiveViewProvider;
import app.ads.view.LoadState;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class QuickLinksPlugin implements ActiveViewProvider {
    public final Context context;
    public FrameLayout layout = null;
    public final StateFlow status;

    public QuickLinksPlugin(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.status = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(LoadState.INIT));
    }

    @Override
    public final void start() {
    }

    public final void pause() {
    }

    /**
     * Builds a new container each call. getView returns null before prepare and after destroy.
     */
    @Override
    public final void prepare() {
        Context context = this.context;
        FrameLayout frameLayout = new FrameLayout(context);
        Context context2 = frameLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // The arguments -1 and -2 mean match-parent width and wrap-content height. Constructing
        // QuickLinksView here starts its collections and the quick-links fetch.
        frameLayout.addView(new QuickLinksView(context2), new FrameLayout.LayoutParams(-1, -2));
        this.layout = frameLayout;
    }

    @Override
    public final void destroy() {
        ViewGroup viewGroup = this.layout;
        // removeAllViews detaches the QuickLinksView; if it was attached to a window, its
        // onDetachedFromWindow then unbinds it.
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        this.layout = null;
    }

    @Override
    public final StateFlow getStatus() {
        return this.status;
    }

    @Override
    public final View getView() {
        return this.layout;
    }

    public final String toString() {
        return QuickLinksPlugin.class.getSimpleName() + "[" + System.identityHashCode(this) + "]";
    }
}
