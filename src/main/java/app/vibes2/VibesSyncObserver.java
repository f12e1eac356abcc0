/*
 * Ties a GIF toolbar button's sync work to the keyboard lifecycle. onStart launches a
 * SyncCoroutine in the button's mainScope and adds the button's lifecycleObserver as a sync
 * listener on the pair's primary. onStop passes the scope's coroutine context to t1_2.n and
 * removes that listener. The other lifecycle callbacks do nothing.
 */
package app.vibes2;

import app.ime.bridge.LifecycleListener;

import app.links.CoroutineLaunchKt;

import app.di2.DispatcherPair;

import reflect.runtime.t1_2;

public final class VibesSyncObserver implements LifecycleListener {
    public final VibesGifsToolbarButton toolbarButton;
    public final DispatcherPair syncStatusContext;

    public VibesSyncObserver(VibesGifsToolbarButton vibesGifsToolbarButton, DispatcherPair mochaSyncStatusContext) {
        this.toolbarButton = vibesGifsToolbarButton;
        this.syncStatusContext = mochaSyncStatusContext;
    }

    @Override
    public void onKeyboardChanged() {
    }

    @Override
    public void onStart() {
        VibesGifsToolbarButton vibesGifsToolbarButton = this.toolbarButton;
        CoroutineLaunchKt.launch(vibesGifsToolbarButton.mainScope, null, new SyncCoroutine(vibesGifsToolbarButton), 3);
        this.syncStatusContext.primary.addSyncListener(vibesGifsToolbarButton.lifecycleObserver);
    }

    @Override
    public void onStop() {
        VibesGifsToolbarButton vibesGifsToolbarButton = this.toolbarButton;
        t1_2.n(vibesGifsToolbarButton.mainScope.getCoroutineContext());
        // Removing the button's field instance, not a new object, matches the listener that
        // onStart added.
        this.syncStatusContext.primary.removeSyncListener(vibesGifsToolbarButton.lifecycleObserver);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onNetworkChanged() {
    }

    @Override
    public void onWindowHidden() {
    }
}
