/*
 * Holds two locale strings from LocaleInfoProvider, each computed on first access and reused
 * afterwards.
 */
package com.qualeren.sdk.gifs.internal;

import kotlin.Lazy;

public final class GifsLazyDependencies {
    public final Lazy<String> primaryApi = kotlin.LazyKt.lazy(LocaleInfoProvider.COUNTRY);
    public final Lazy<String> secondaryApi = kotlin.LazyKt.lazy(LocaleInfoProvider.LANGUAGE);
}
