package com.qualeren.sdk.ml.internal.di

import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordModel
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel
import javax.inject.Provider

/**
 * The ML SDK's service component (built in MochaMlSdk.initialize from the ServiceModule): one
 * instance of each model.
 */
class MlServiceComponent {
    lateinit var self: MlServiceComponent

    /** ServiceProvider id 0. */
    lateinit var tfModel: Provider<TensorFlowModel>

    /** The trends model (ServiceProvider id 3). */
    lateinit var viterbi: Provider<Any>

    /** The bandit model (ServiceProvider id 1). */
    lateinit var bandit: Provider<Any>

    /** ServiceProvider id 2. */
    lateinit var nextWord: Provider<NextWordModel>
}
