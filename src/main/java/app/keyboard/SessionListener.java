/*
 * Takes a Function0 event; INSTANCE exposes SessionHolder's shared singleton.
 */
package app.keyboard;

import kotlin.jvm.functions.Function0;

public interface SessionListener {
    public static final SessionHolder INSTANCE = SessionHolder.INSTANCE;

    void handle(Function0 event);
}
