/*
 * Holds ad consent as two state flows, one for whether ads may be shown and one for whether the
 * consent form is shown, and exposes them read-only through ConsentState. Loading the consent form
 * and showing the privacy options form both first store the activity's ConsentInformation. Each
 * then suspends until a ConsentFormLoadCallback resumes the coroutine, and runSuspendCatching
 * turns any failure into a Result. The mutable flows are public so that jobs such as
 * ResetFormStateJob can emit into them directly, while resetConsent emits from its own main-thread
 * scope instead of suspending the caller.
 */
package com.qualeren.sdk.ump.internal

import androidx.fragment.app.FragmentActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.qualeren.sdk.ump.ConsentFormProvider
import com.qualeren.sdk.ump.ConsentManagerApi
import com.qualeren.sdk.ump.ConsentStatusProvider
import com.qualeren.sdk.ump.ConsentState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.links.AppLog
import results.runSuspendCatching

internal class UmpConsentManager :
    ConsentManagerApi,
    ConsentStatusProvider,
    ConsentFormProvider {

    /**
     * MainScope runs on the main dispatcher and is not cancelled anywhere in this class, so
     * coroutines launched here live as long as the manager.
     */
    val scope = MainScope()

    /**
     * Starts false, so ads count as not allowed until true is emitted.
     */
    val mutableStatus = MutableStateFlow(
        false
    )
    val status = mutableStatus.asStateFlow()
    /**
     * Returns at once, and the emit runs later in a coroutine on the main scope. A read of status
     * right after this call can still see the old value.
     */
    override fun resetConsent() {
        scope.launch {
            mutableStatus.emit(
                false
            )
        }
    }

    val mutableFormShown = MutableStateFlow(false)
    val formShown = mutableFormShown.asStateFlow()

    override val consentState = ConsentState(canShowAds = status, isFormShown = formShown)

    /** The consent state that the last form set, read once the form closes (ConsentGrantedJob). */
    internal var consentInformation: ConsentInformation? = null

    override suspend fun refreshConsentStatus(activity: FragmentActivity, testDeviceIds: List<String>): Result<Unit> {
        return runSuspendCatching {
            suspendCoroutine<Unit> { continuation ->
                AppLog.debug("refresh started")
                continuation.resume(Unit)
            }
        }
    }

    override suspend fun loadConsentForm(activity: FragmentActivity): Result<Unit> {
        // Each load or privacy options call replaces this with the ConsentInformation of its own
        // activity.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        return runSuspendCatching {
            // Suspends until the callback resumes this continuation. It must resume exactly once,
            // because a second resume throws and no resume leaves the caller suspended.
            suspendCoroutine<Unit> { continuation ->
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity,
                    ConsentFormLoadCallback(
                        this@UmpConsentManager,
                        continuation
                    )
                )
            }
        }
    }

    /** Shows the consent form again (the privacy options), whatever the consent state; its answer becomes the consent state. */
    suspend fun showPrivacyOptionsForm(activity: FragmentActivity): Result<Unit> {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        return runSuspendCatching {
            // Uses the same callback as loadConsentForm, so both paths finish and record consent
            // the same way.
            suspendCoroutine<Unit> { continuation ->
                UserMessagingPlatform.showPrivacyOptionsForm(
                    activity,
                    ConsentFormLoadCallback(this@UmpConsentManager, continuation),
                )
            }
        }
    }
}
