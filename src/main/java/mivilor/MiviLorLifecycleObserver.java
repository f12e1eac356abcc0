/*
 * Reacts to keyboard lifecycle events for one MiviLorView. When the keyboard changes, it rebuilds
 * every visible list row and reloads the background so both follow the new theme.
 */
package mivilor;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import app.ime.bridge.LifecycleListener;


/**
 * Only onKeyboardChanged (the keyboard and its theme changed) does anything; every other lifecycle callback is empty.
 */
public final class MiviLorLifecycleObserver implements LifecycleListener {
    public final MiviLorView view;

    public MiviLorLifecycleObserver(MiviLorView view) {
        this.view = view;
    }

    @Override
    public final void onNetworkChanged() {}

    @Override
    public final void onWindowHidden() {}

    @Override
    public final void onPause() {}

    @Override
    public final void onResume() {}

    @Override
    public final void onKeyboardChanged() {
        MiviLorView view = this.view;
        RecyclerView list = view.binding.list;
        // Re-attach the adapter so items are redrawn, keeping the scroll position
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        // The scroll state is saved before detaching, because setAdapter(null) discards the row
        // views and their position. It stays null when there is no layout manager.
        Parcelable state = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        list.setAdapter(null);
        list.setAdapter(adapter);
        // The manager is read again after re-attaching, and the saved state is restored so the
        // list does not jump back to the top.
        RecyclerView.LayoutManager restoredLayoutManager = list.getLayoutManager();
        if (restoredLayoutManager != null) {
            restoredLayoutManager.onRestoreInstanceState(state);
        }
        // The background drawable is fetched again from the styles, so it matches the newly
        // selected theme.
        view.binding.background.setImageDrawable(view.styles.backgroundStyles.getColorDrawable());
    }

    @Override
    public final void onDestroy() {}

    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {}
}
