/*
 * Supplies a shared callback whose invoke does nothing and returns Unit.
 */
package com.qualeren.sdk.internal.repository.search

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
