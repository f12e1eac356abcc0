package com.qualeren.sdk.ml.internal.nextWordPrediction

/**
 * One suggested next word and the model's score for it.
 */
data class NextWordPrediction(val word: String, val probability: Float)
