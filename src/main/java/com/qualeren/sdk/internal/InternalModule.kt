package com.qualeren.sdk.internal

/** The repository component's module: the retry and conversation-age settings. */
typealias InternalModule = RetryConfig
