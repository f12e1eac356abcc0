/*
 * Holds one process-wide lazy value, built by the SDK DI factory the first time it is read.
 */
package di.providers;

public abstract class LazyModules {
    public static final kotlin.Lazy sharedScope = kotlin.LazyKt.lazy(app.di3.SdkDiFactory.INSTANCE);
}
