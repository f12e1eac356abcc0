package h3;

import androidx.core.util.Pools;

/**
 * Synchronized pool of reusable objects.
 */
public final class SynchronizedPool extends Pools.SimplePool<Object> {

    /**
     * Lock to synchronize the access to the pooled objects.
     */
    public final Object lock = new Object();

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The max pool size.
     */
    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(Object instance) {
        // acquire and release share one lock, so the inherited pool state is never changed by two
        // threads at once.
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
