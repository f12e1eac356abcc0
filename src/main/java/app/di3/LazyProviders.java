/*
 * Holds one value built lazily from SdkDiFactory.INSTANCE, created on the first getValue and
 * shared by every later caller.
 */
package app.di3;

import kotlin.Lazy;

public abstract class LazyProviders {
    public static final Lazy sharedLazy = kotlin.LazyKt.lazy(SdkDiFactory.INSTANCE);
}
