/*
 * A Runnable with two modes chosen by its constructor: kind 0 delivers a lifecycle event to a
 * registry, kind 1 drives a swipe-dismiss settle one animation frame at a time. target and payload
 * hold different types per kind, and run casts them to match. done means already delivered for
 * kind 0, and whether to notify the dismiss listener at the end for kind 1.
 */
package androidx.lifecycle;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import checks.NullChecks;
import drag.DragHelper;
import viewsupport.ViewPosting;
import viewsupport.ViewTagStore;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public boolean done;

    public DispatchTask(AdLoader2 adLoader2, ItemHolder itemHolder) {
        this.kind = 0;
        NullChecks.checkNotNullParameter(adLoader2, "registry");
        NullChecks.checkNotNullParameter(itemHolder, "event");
        this.target = adLoader2;
        this.payload = itemHolder;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the swipe path.
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Delivers the lifecycle event at most once.
                if (!this.done) {
                    ((AdLoader2) obj2).handleLifecycleEvent((ItemHolder) obj);
                    // The flag is set only after the handler returns, so if the handler throws,
                    // the event counts as undelivered and a rerun retries it.
                    this.done = true;
                    return;
                }
                return;
            default:
                // Reposts itself on the next animation frame while the drag is still settling.
                DragHelper dragHelper = ((SwipeDismissBehavior) obj).viewDragHelper;
                // A null helper or a finished settle ends the reposting; a dismissing settle then
                // tells the dismiss listener.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    View view = (View) obj2;
                    WeakHashMap weakHashMap = ViewTagStore.sTags;
                    // Reposting this same object keeps its done flag, so the last frame still
                    // knows whether to report a dismissal.
                    ViewPosting.postOnAnimation(view, this);
                    return;
                }
                // A settle that was not started as a dismissal, or a behavior with no listener,
                // ends silently.
                if (this.done && ((SwipeDismissBehavior) obj).listener != null) {
                    ((SwipeDismissBehavior) obj).listener.onDismiss((View) obj2);
                }
                return;
        }
    }

    public DispatchTask(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 1;
        this.payload = swipeDismissBehavior;
        this.target = view;
        this.done = z;
    }
}
