/*
 * Exposes a function value that sends any Throwable to the shared logger at error level, for use
 * as an Rx error handler.
 */
package com.qualeren.sdk.shop

import logging.logger

internal inline val ErrorLogger: (Throwable) -> Unit
    get() = { logger.error(it) }
