package com.qualeren.sdk

/**
 * The error the SDK raises for its own failures: use before start, wrong thread, missing fields in
 * synced data, bad arguments. Unchecked, so Kotlin and Java callers throw it without declaring it.
 */
class MochaSdkException @JvmOverloads constructor(
    message: String?,
    cause: Throwable? = null,
) : RuntimeException(message, cause)
