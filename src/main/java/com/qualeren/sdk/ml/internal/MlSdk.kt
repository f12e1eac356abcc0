package com.qualeren.sdk.ml.internal

import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordModel
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel

/** The models that MochaMlSdk.initialize takes from the service component and its features use. */
internal class MlSdk {
    /** The brand-recognition model (EnglishBrandFinder). */
    lateinit var brTensorFlowModel: TensorFlowModel

    /** The next-word model (NextWordPrediction). */
    lateinit var nextWordPrediction: NextWordModel
}
