/*
 * Creates a new SchedulerProvider of kind 1 on each create call.
 */
package app.di3;

public abstract class SchedulerProviderFactory implements dagger.internal.Factory {
    public static SchedulerProvider create() {
        return new SchedulerProvider(1);
    }
}
