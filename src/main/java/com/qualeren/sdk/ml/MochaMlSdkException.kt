/*
 * Exception the SDK throws when called on the main thread or before initialization.
 */
package com.qualeren.sdk.ml

import androidx.annotation.Keep

@Keep
class MochaMlSdkException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, t: Throwable) : super(message, t)
}
