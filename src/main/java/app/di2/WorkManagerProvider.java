/*
 * Exposes one static Kotlin Lazy built from DiModuleFactory.DI_MODULE_FACTORY, computed on first
 * value access.
 */
package app.di2;

import kotlin.Lazy;

public abstract class WorkManagerProvider {
    public static final Lazy workManager = kotlin.LazyKt.lazy(DiModuleFactory.DI_MODULE_FACTORY);
}
