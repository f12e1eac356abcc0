/*
 * Once added to a RecyclerView, it takes every gesture away from the list and its items and drops
 * it in onTouchEvent; requests from children to stop interception are ignored too, so scrolling
 * and item clicks stay inert.
 */
package app.vibes;

import kotlin.jvm.internal.Intrinsics;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;


public final class NoOpTouchListener implements RecyclerView.OnItemTouchListener {
    // Intercepts every touch so the list underneath doesn't react
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent rv) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(rv, "e");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }
}
