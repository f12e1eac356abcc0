/*
 * Holds one process-wide AtomicBoolean, starting false, for callers to test and set atomically.
 */
package timezone;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LoadFlags
{
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
