package com.qualeren.sdk.gifs.internal;

import androidx.work.h0_2;

import bm.n_2;

public final class GifsLazyDependencies {
    /**
     * Each field is built from a LocaleInfoProvider constant once per instance.
     */
    public final n_2 lazyService = h0_2.f0(LocaleInfoProvider.COUNTRY);
    public final n_2 secondaryApiLazyService = h0_2.f0(LocaleInfoProvider.LANGUAGE);
}
