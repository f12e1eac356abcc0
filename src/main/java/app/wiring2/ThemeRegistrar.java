/*
 * A single session listener that keeps only the latest handler it receives in the static callback
 * field, replacing any earlier one.
 */
package app.wiring2;


import app.keyboard.SessionListener;

import kotlin.jvm.functions.Function0;

public final class ThemeRegistrar implements SessionListener {
    public static Function0 callback;
    public static final ThemeRegistrar instance = new ThemeRegistrar();

    @Override
    public final void handle(Function0 handler) {
        callback = handler;
    }
}
