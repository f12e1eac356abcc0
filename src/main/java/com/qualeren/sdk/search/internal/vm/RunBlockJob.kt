package com.qualeren.sdk.search.internal.vm

/**
 * Invokes the given suspendable block.
 *
 */
suspend fun runBlock(block: suspend () -> Unit) = block()
