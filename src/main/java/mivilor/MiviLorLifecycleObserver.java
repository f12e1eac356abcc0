package mivilor;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import app.ime.bridge.LifecycleListener;

import q4.g1_2;
import q4.w0_2;

/**
 * Only onRefresh does anything; every other lifecycle callback is empty.
 */
public final class MiviLorLifecycleObserver implements LifecycleListener {
    public final MiviLorView view;

    public MiviLorLifecycleObserver(MiviLorView view) {
        this.view = view;
    }

    @Override
    public final void onAttach() {}

    @Override
    public final void onCreate() {}

    @Override
    public final void onPause() {}

    @Override
    public final void onResume() {}

    @Override
    public final void onRefresh() {
        MiviLorView view = this.view;
        RecyclerView list = view.binding.list;
        // Re-attach the adapter so items are redrawn, keeping the scroll position
        w0_2 adapter = list.getAdapter();
        g1_2 layoutManager = list.getLayoutManager();
        // The layout state is saved before detaching the adapter. It is null when there is no
        // layout manager, and then nothing is restored.
        Parcelable state = layoutManager != null ? layoutManager.g0() : null;
        // Detaching and reattaching the same adapter makes every row be recreated.
        list.setAdapter(null);
        list.setAdapter(adapter);
        g1_2 restoredLayoutManager = list.getLayoutManager();
        if (restoredLayoutManager != null) {
            restoredLayoutManager.f0(state);
        }
        // The background is read again from the styles so it follows the current theme colours.
        view.binding.background.setImageDrawable(view.styles.backgroundStyles.getColorDrawable());
    }

    @Override
    public final void onDestroy() {}

    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {}
}
