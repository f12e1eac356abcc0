package app.di3;

import androidx.work.h0_2;

import bm.n_2;

public abstract class LazyProviders {
    /**
     * Set once when the class loads and shared by every id 10 lookup in ProviderFactory.
     */
    public static final n_2 sharedLazy = h0_2.f0(SdkDiFactory.INSTANCE);
}
