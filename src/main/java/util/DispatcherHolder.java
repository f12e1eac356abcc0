/*
 * Holds two shared ThreadPool instances, created once at class load, one constructed with 2 and
 * the other with 3.
 */
package util;

import executor.ThreadPool;

public abstract class DispatcherHolder {
    public static final ThreadPool lowPriorityPool = new ThreadPool(2);
    public static final ThreadPool highPriorityPool = new ThreadPool(3);
}
