/*
 * A single shared SessionListener whose handle stores the given callback in a static field,
 * replacing any earlier one, so passing null clears it.
 */
package app.keyboard2;

import app.keyboard.SessionListener;
import kotlin.jvm.functions.Function0;

public final class CallbackHolder implements SessionListener {
    public static kotlin.jvm.functions.Function0 onResumed;
    public static final CallbackHolder INSTANCE = new CallbackHolder();

    @Override // app.keyboard.SessionListener
    public final void handle(Function0 callback) {
        CallbackHolder.onResumed = callback;
    }
}
