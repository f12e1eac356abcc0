/*
 * Static defaults that can be reassigned. Invoking DEFAULT_ACTION returns an empty list; the other
 * two reuse their classes' instance fields.
 */
package app.ime.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class DefaultHandlers {
    public static Function2 DEFAULT_ACTION = new NoOpSuspendAction(2, null);
    public static Function2 DEFAULT_SUSPEND_ACTION = NoOpListener.instance;
    public static Function1 DEFAULT_CALLBACK = NoOpHandlerCallback.instance;
}
