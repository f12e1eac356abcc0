package com.qualeren.sdk.ump.internal

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched once the consent form flow ends without an error: ads are allowed as the form's answer
 * left the consent state, and the form counts as shown, so the privacy settings become reachable.
 */
internal class ConsentGrantedJob(
    private val manager: UmpConsentManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        manager.mutableStatus.value = manager.consentInformation?.canRequestAds() ?: true
        manager.mutableFormShown.value = true
        return Unit
    }
}
