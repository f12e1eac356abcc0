/*
 * Holds one process-wide, insertion-ordered set in a static field.
 */
package h6;

import java.util.LinkedHashSet;

public abstract class ListenerRegistry {

    public static final LinkedHashSet registry = new LinkedHashSet<>();
}
