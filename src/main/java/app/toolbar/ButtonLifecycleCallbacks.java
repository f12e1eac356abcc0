/*
 * Ties a button's badge work to the keyboard lifecycle. onStart begins watching the button and
 * syncing, and onStop undoes that work. Only these two callbacks do anything, and the others are
 * empty.
 */
package app.toolbar;

import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.ToolbarItem;

public final class ButtonLifecycleCallbacks implements LifecycleListener {

    public final ButtonNotificationCountHandler handler;

    public ButtonLifecycleCallbacks(ButtonNotificationCountHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onNetworkChanged() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onWindowHidden() {
    }

    @Override
    public final void onKeyboardChanged() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        handler.log("onStart");
        handler.isStarted = true;
        ToolbarItem item = handler.button;
        // Registered here and removed in onStop, so visibility changes trigger recounts only while
        // the handler is started.
        item.listeners.add(handler.enabledWatcher);
        IdentifierSyncCoroutineKt.launchIdentifierSync(handler);
    }

    @Override
    public final void onStop() {
        handler.log("onStop");
        handler.isStarted = false;
        // After the first stop, the Themes and Stickers first-open case in the badge recount no
        // longer applies.
        handler.prefs.edit().putBoolean("app_first_open", false).apply();
        ToolbarItem item = handler.button;
        item.listeners.remove(handler.enabledWatcher);
        kotlinx.coroutines.CoroutineScope coroutineScope = handler.updateLock;
        // Only the children are cancelled, so both scopes stay usable. Because this listener then
        // unregisters itself, another start call is needed before onStart runs again.
        kotlinx.coroutines.JobKt.cancelChildren(coroutineScope.getCoroutineContext(), null);
        kotlinx.coroutines.JobKt.cancelChildren(handler.ioScope.getCoroutineContext(), null);
        ((LifecycleOwnerImpl) handler.lifecycleOwner).removeLifecycleListener(this);
    }
}
