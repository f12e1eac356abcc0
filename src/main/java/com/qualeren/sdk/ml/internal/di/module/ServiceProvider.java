/*
 * Hands one of four ServiceModule models to Dagger, picked by the id fixed at construction.
 * Because the module's fields are lazy, the first get builds the model. Later gets from any
 * provider on the same module return that cached instance.
 */
package com.qualeren.sdk.ml.internal.di.module;

import com.qualeren.sdk.ml.internal.bandit.BanditModel;
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordModel;
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel;
import com.qualeren.sdk.ml.internal.viterbi.TrendsModel;

import javax.inject.Provider;

public final class ServiceProvider<T> implements Provider<T> {
    public final int providerId;

    public final ServiceModule module;
    
    public ServiceProvider(ServiceModule module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
        ServiceModule module = this.module;
        // Provider ids are not factory ids: id 1 reads banditLazy, which ServiceModule built from
        // ModelFactory id 3. Any id other than 0, 1 or 2 yields the TrendsModel. A null model
        // throws NullPointerException, and a mismatched type throws ClassCastException.
        switch (providerId) {
            case 0:
                TensorFlowModel tensorFlowModel = (TensorFlowModel)(module.tfModelLazy.getValue());
                dagger.internal.Preconditions.checkNotNullFromProvides(tensorFlowModel);
                return (T) tensorFlowModel;
            case 1:
                BanditModel banditModel = (BanditModel)(module.banditLazy.getValue());
                dagger.internal.Preconditions.checkNotNullFromProvides(banditModel);
                return (T) banditModel;
            case 2:
                NextWordModel nextWordModel = (NextWordModel)(module.nextWordLazy.getValue());
                dagger.internal.Preconditions.checkNotNullFromProvides(nextWordModel);
                return (T) nextWordModel;
            default:
                TrendsModel trendsModel = (TrendsModel)(module.viterbiLazy.getValue());
                dagger.internal.Preconditions.checkNotNullFromProvides(trendsModel);
                return (T) trendsModel;
        }
    }
}
