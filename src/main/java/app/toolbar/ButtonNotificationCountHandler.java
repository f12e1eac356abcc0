/*
 * Holds the shared state for one toolbar button's notification badge: the button, its preference
 * key, the set of current keys and two coroutine scopes. Its watcher and lifecycle callbacks are
 * created once in the constructor and read these public fields. Nothing runs until start registers
 * the callbacks with the lifecycle owner.
 */
package app.toolbar;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import android.content.Context;
import android.content.SharedPreferences;

import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.ToolbarItem;

import kotlin.collections.EmptySet;
import kotlinx.coroutines.CoroutineScope;
import app.links.AppLog;

import java.util.Set;

public final class ButtonNotificationCountHandler {

    public static final int FLAGS = 0;

    public static final long UPDATE_INTERVAL = 60_000L;

    /**
     * A MainScope, so its children run on the main thread, and onStop cancels them.
     */
    public final CoroutineScope updateLock;

    public final String buttonName;

    public final LifecycleOwner lifecycleOwner;

    /**
     * The SupervisorJob stops one failed child from cancelling its siblings in this IO scope.
     */
    public final CoroutineScope ioScope;

    public final SharedPreferences prefs;
    public Set viewedKeys;
    public final ButtonEnabledWatcher enabledWatcher;
    public final ButtonLifecycleCallbacks lifecycleCallbacks;
    public final kotlin.jvm.functions.Function1 countUpdater;
    public final ToolbarItem button;

    public boolean isStarted;

    public ButtonNotificationCountHandler(Context context, LifecycleOwner lifecycleOwner, ToolbarItem button, String buttonName, kotlin.jvm.functions.Function1 countUpdater) {
        this.lifecycleOwner = lifecycleOwner;
        this.button = button;
        this.buttonName = buttonName;
        this.countUpdater = countUpdater;
        CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        this.updateLock = coroutineScope;
        this.ioScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        // Mode 0 is Context.MODE_PRIVATE. Every handler opens this same file, and the entries are
        // keyed by button name.
        this.prefs = context.getSharedPreferences("ButtonNotificationCountHandler", 0);
        Set set = kotlin.collections.SetsKt.emptySet();
        this.viewedKeys = set;
        this.enabledWatcher = new ButtonEnabledWatcher(this);
        this.lifecycleCallbacks = new ButtonLifecycleCallbacks(this);
    }

    public final void start() {
        log("start");
        ButtonLifecycleCallbacks buttonLifecycleCallbacks = lifecycleCallbacks;
        ((LifecycleOwnerImpl) lifecycleOwner).addLifecycleListener(buttonLifecycleCallbacks);
    }

    public final void log(final String message) {
        // With buttonName Themes and message update, this logs (Themes) update.
        AppLog.debug("(" + buttonName + ") " + message);
    }
}
