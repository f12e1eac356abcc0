package weakref;

import java.lang.ref.WeakReference;

/**
 * A [WeakReference] wrapping an object.
 */
public final class WeakRef extends WeakReference<Object> {
    /**
     * Holds the referent weakly, so it can still be collected.
     */
    public WeakRef(final Object referent) {
        super(referent);
    }
}
