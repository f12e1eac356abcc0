package app.vibes;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import q4.j1_2;

/**
 * Swallows touches: c claims every event and the other callbacks do nothing.
 */
public final class NoOpTouchListener implements j1_2 {
    // Intercepts every touch so the list underneath doesn't react
    @Override
    public final boolean c(RecyclerView recyclerView, MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final void a(RecyclerView recyclerView, MotionEvent rv) {
        bh.e_2.t(recyclerView, "rv");
        bh.e_2.t(rv, "e");
    }

    @Override
    public final void d(boolean z) {
    }
}
