package com.qualeren.sdk.ml.internal.framework.cache

import android.util.Log

private const val TAG = "MlSdk"

/** Logs the model cache's progress; the message is built only when verbose logging is on. */
internal inline fun logv(message: () -> String) {
    if (Log.isLoggable(TAG, Log.VERBOSE)) Log.v(TAG, message())
}

/** Logs a model cache failure. */
internal fun loge(error: Throwable) {
    Log.e(TAG, error.message, error)
}
