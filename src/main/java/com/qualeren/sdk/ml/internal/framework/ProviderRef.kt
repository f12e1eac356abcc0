package com.qualeren.sdk.ml.internal.framework

/**
 * The callbacks that the SDK hands to a [ManagedModel]: [LOAD] runs once the model files are
 * prepared and reports the model as ready; [REUSE] runs after a model with an outdated version
 * has been released and has nothing more to do.
 */
object ProviderRef {
    @JvmField
    val LOAD: () -> Boolean = { true }

    @JvmField
    val REUSE: () -> Unit = {}
}
