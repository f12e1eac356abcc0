/*
 * Marks the consent form as not shown by emitting false to the manager's form flag.
 */
package com.qualeren.sdk.ump.internal

internal class ResetFormStateJob(
    private val manager: UmpConsentManager
) {
    suspend operator fun invoke() {
        manager.mutableFormShown.emit(false)
    }
}
