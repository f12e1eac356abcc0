package com.qualeren.sdk.ml.internal.bandit

/**
 * The context bandit's predictor (the ServiceModule's ModelFactory kind 3, served as the bandit
 * model). The recommendation logic is not in this code: MochaMlSdk.ContextEngine answers an empty
 * list, so nothing reads it yet.
 */
class BanditModel

/** The name that the model factory builds it under. */
typealias BanditPredictor = BanditModel
