/*
 * Resizes the keyboard content as a list is dragged, and moves it to a target height. onDrag adds
 * the finger's movement to the height at drag start, clamps the result, and applies it through
 * KeyboardViewManager. setHeight either applies a height at once and posts updateRunnable on the
 * main looper, or animates to it with a ValueAnimator whose end listener is an
 * AnimatorEndDispatcher. viewsHandler must be set before any height call, and view before the max
 * height or offset is read. Integer.MIN_VALUE marks a height that is not known yet.
 */
package app.keyboard;

import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.ime.bridge.AnimatorEndDispatcher;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.ViewsHandler;

import app.links.AppLog;
import app.links.TaggedLogger;


public final class KeyboardDragHandler {
    public View view;
    public ViewsHandler viewsHandler;
    public ExpansionState expansion;
    public kotlin.jvm.functions.Function0 collapseListener;
    public kotlin.jvm.functions.Function0 expandListener;
    public boolean animated;
    public ValueAnimator heightAnimator;
    /**
     * Read from resources on first use and cached, so it needs view to be set at that point.
     */
    public final kotlin.Lazy navigationOffset;
    /**
     * Integer.MIN_VALUE means getMaxExpandHeight recomputes the height from the layout on each
     * call.
     */
    public int cachedMaxHeight;
    /**
     * Keyboard height when the drag began; onDrag adds the finger's upward movement to it.
     */
    public int initialDragHeight;
    /**
     * Fixed at Integer.MIN_VALUE, so getCollapsedHeight always uses the keyboard view's height.
     */
    public final int minHeight;
    public final DragSettler updateRunnable;
    public final Handler handler;

    /** Where a drag started and where it is going; cleared when the list is shown again. */
    public ExpansionState startState;
    public ExpansionState endState;

    /** The running height animation, or null. */
    public final ValueAnimator getAnimator() {
        return heightAnimator;
    }

    /** The step that settles the expansion state once the height stopped changing. */
    public final Runnable getResizeRunnable() {
        return updateRunnable;
    }

    /** The list whose drags resize the keyboard. */
    public final View getRecyclerView() {
        return view;
    }

    public final void setRecyclerView(final View recyclerView) {
        this.view = recyclerView;
    }

    public KeyboardDragHandler() {
        this.navigationOffset = kotlin.LazyKt.lazy(() -> view.getResources().getDimensionPixelSize(R.dimen.mocha_expandable_top_offset));
        this.cachedMaxHeight = Integer.MIN_VALUE;
        this.initialDragHeight = Integer.MIN_VALUE;
        minHeight = Integer.MIN_VALUE;
        DragSettler runnableCode = new DragSettler(this);
        updateRunnable = runnableCode;
        // Bound to the main looper, so updateRunnable runs on the UI thread wherever setHeight is
        // called from.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Cancels any running animation first so that two animators do not write heights in turn. Each
     * frame then applies the value using the animated flag read at that frame.
     */
    public final void animateHeight(int start, int end, long duration) {

        ValueAnimator valueAnimator = this.heightAnimator;

        if (valueAnimator != null) {

            valueAnimator.cancel();

        }

        ValueAnimator ofInt = ValueAnimator.ofInt(start, end);

        this.heightAnimator = ofInt;

        ofInt.setDuration(duration);

        ofInt.addUpdateListener(animation -> ((KeyboardViewManager) getViewsHandler()).applyAnimatedValue((Integer) animation.getAnimatedValue(), animated));

        ofInt.addListener(new AnimatorEndDispatcher(this, 1));

        ofInt.start();

    }



    public final void setHeight(boolean animate, Integer targetHeight) {

        // A null target means the collapsed height.
        int collapsedHeight = targetHeight != null ? targetHeight.intValue() : getCollapsedHeight();

        // Without animation the height is applied at once; otherwise it is animated from the current height.
        if (!animate) {

            ValueAnimator valueAnimator = this.heightAnimator;

            if (valueAnimator != null) {

                valueAnimator.cancel();

            }

            ViewsHandler viewsHandler = getViewsHandler();

            boolean isAnimated = this.animated;

            ((KeyboardViewManager) viewsHandler).setKeyboardHeight(collapsedHeight, isAnimated);

            // Posted rather than run directly, so the expansion state is settled on a later
            // main-loop turn, after the new height has been applied.
            this.handler.post(this.updateRunnable);

            return;

        }

        // Starts from the current content height; for example, content 800 and collapsed 300
        // animate 800 to 300 over 500 ms.
        animateHeight(((KeyboardViewManager) getViewsHandler()).getKeyboardContentHeight(), collapsedHeight, 500L);

    }



    public final int getCollapsedHeight() {

        int height = this.minHeight;

        return height == Integer.MIN_VALUE ? ((KeyboardViewManager) getViewsHandler()).getKeyboardViewHeight() : height;

    }



    public final int getMaxExpandHeight() {

        int height = this.cachedMaxHeight;

        if (height == Integer.MIN_VALUE) {

            // The maximum is the content's parent height minus the top offset, for example 1600 −
            // 120 = 1480. Without a parent view it falls back to the list's own height, and that
            // path throws if view is unset.
            View content = ((KeyboardViewManager) getViewsHandler()).ime.keyboardContent;

            ViewParent parent = content != null ? content.getParent() : null;

            View parentView = parent instanceof View ? (View) parent : null;

            if (parentView != null) {

                height = parentView.getHeight() - ((Number) this.navigationOffset.getValue()).intValue();

            } else {

                View ownView = this.view;

                if (ownView == null) {

                    Intrinsics.throwUninitializedPropertyAccessException("view");

                    throw null;

                }

                height = ownView.getHeight();

            }

        }

        return height;

    }



    public final ViewsHandler getViewsHandler() {

        ViewsHandler viewsHandler = this.viewsHandler;

        if (viewsHandler != null) {

            return viewsHandler;

        }

        Intrinsics.throwUninitializedPropertyAccessException("viewsHandler");

        throw null;

    }



    /**
     * The MotionEvent parameter is named currentY; only its raw Y coordinate is used. Every call
     * logs the inputs at warning level.
     */
    public final int onDrag(MotionEvent currentY, int dragStartY) {

        Intrinsics.checkNotNullParameter(currentY, "e");

        TaggedLogger appLog = AppLog.logger;

        appLog.warning("collapsedHeight=" + getCollapsedHeight());

        appLog.warning("initialDragHeight=" + this.initialDragHeight);

        appLog.warning("dragStartY=" + dragStartY);

        appLog.warning("currentPosY=" + (int) currentY.getRawY());

        appLog.warning("maxExpandHeight=" + getMaxExpandHeight());

        // Height follows the finger, kept between the collapsed and the maximum height.
        int newHeight = Math.max(getCollapsedHeight(), Math.min(this.initialDragHeight + dragStartY - (int) currentY.getRawY(), getMaxExpandHeight()));

        ((KeyboardViewManager) getViewsHandler()).setKeyboardHeight(newHeight, this.animated);

        return newHeight;

    }
}
