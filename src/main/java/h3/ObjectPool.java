package h3;

/**
 * Pool of reusable objects.
 */
public interface ObjectPool {

    /**
     * Takes an instance from the pool.
     */
    public Object acquire();

    /**
     * Returns an instance to the pool.
     *
     * @param instance The instance to release.
     * @return Whether the instance was added to the pool.
     */
    public boolean release(Object instance);
}
