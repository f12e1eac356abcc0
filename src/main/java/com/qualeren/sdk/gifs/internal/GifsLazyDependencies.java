package com.qualeren.sdk.gifs.internal;

import kotlin.Lazy;

public final class GifsLazyDependencies {
    /**
     * Each field is built from a LocaleInfoProvider constant once per instance.
     */
    public final Lazy lazyService = kotlin.LazyKt.lazy(LocaleInfoProvider.COUNTRY);
    public final Lazy secondaryApiLazyService = kotlin.LazyKt.lazy(LocaleInfoProvider.LANGUAGE);
}
