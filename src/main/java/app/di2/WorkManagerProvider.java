package app.di2;

import androidx.work.h0_2;
import app.lazy.LazyValue;

public abstract class WorkManagerProvider {
    /**
     * One static lazy value, built from DiModuleFactory.DI_MODULE_FACTORY.
     */
    public static final LazyValue workManager = h0_2.f0(DiModuleFactory.DI_MODULE_FACTORY);
}
