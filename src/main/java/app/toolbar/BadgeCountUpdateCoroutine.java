/*
 * Recounts one toolbar button's badge as a Kotlin suspend lambda. The body never suspends. It
 * reads the handler's button, key set and preferences. Then it either stores the current keys as
 * seen and zeroes the badge, or sets the badge to the number of current keys not yet stored.
 * Either way the button is told to redraw.
 */
package app.toolbar;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import app.ime.bridge.ToolbarItem;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine.SuspendLambdaImpl;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.Set;

public final class BadgeCountUpdateCoroutine extends SuspendLambdaImpl implements Function2<Object, Object, Object> {

    public final ButtonNotificationCountHandler handler;

    public BadgeCountUpdateCoroutine(ButtonNotificationCountHandler handler, Continuation completion) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.handler = handler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BadgeCountUpdateCoroutine(handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the same handler, so runs share no coroutine
        // state.
        return ((BadgeCountUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure rather than run.
        ResultKt.throwOnFailure(obj);

        handler.log("update");
        ToolbarItem toolbarItem = handler.button;
        Set<String> convertedKeys;
        // A visible button, or Themes/Stickers on the first open, marks the current content as viewed.
        if (toolbarItem.visible || ((ArraysKt.contains(new String[]{"Themes", "Stickers"}, handler.buttonName)) && handler.prefs.getBoolean("app_first_open", true))) {
            handler.log("mark content as viewed");
            {
                // The whole current key set replaces what was stored under this button's name.
                handler.prefs.edit().putStringSet(handler.buttonName, handler.viewedKeys).apply();
            }
            toolbarItem.notificationCount = 0;
            toolbarItem.notifyChanged();

        } else {
            convertedKeys = handler.prefs.getStringSet(handler.buttonName, null);
            // Counts the current keys missing from the stored set. With current {a, b, c} and
            // stored {a} the badge is 2, and with nothing stored yet all three count.
            toolbarItem.notificationCount = Math.max(kotlin.collections.SetsKt.minus((Set<String>) handler.viewedKeys, convertedKeys != null ? CollectionsKt.toSet(convertedKeys) : kotlin.collections.SetsKt.<String>emptySet()).size(), 0);
            toolbarItem.notifyChanged();
        }
        return Unit.INSTANCE;
    }
}
