package com.qualeren.sdk.ml.internal.viterbi

/**
 * The trends model's trigger mechanism (ModelFactory kind 10), which TrendsModel is built with.
 * The trend detection itself is not in this code: MochaMlSdk.TextTrendsAnalyzer answers null.
 */
class ViterbiTriggerMechanism

/** The name that the model factory builds it under. */
typealias ViterbiPredictor = ViterbiTriggerMechanism
