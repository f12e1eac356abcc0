package com.qualeren.sdk.ml

import androidx.annotation.Keep
import com.qualeren.sdk.internal.framework.ml.MlSyncController
import com.qualeren.sdk.internal.framework.ml.Feature
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordPrediction

@Keep
class MachineLearningSdk(
    private val feature: Feature
) {

    suspend fun predictNextWord(input: String): List<NextWordPrediction> {
        // Fails with a ClassCastException when the feature is not the ML implementation
        feature as MlSyncController
        // The singleton throws MochaMlSdkException here if initialize has not completed.
        return MochaMlSdk.NextWordPrediction.predict(input)
    }
}
