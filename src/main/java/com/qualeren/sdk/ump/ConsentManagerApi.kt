package com.qualeren.sdk.ump

import androidx.fragment.app.FragmentActivity

/**
 * Refreshes and resets the user's consent.
 */
interface ConsentManagerApi {
    fun resetConsent()

    suspend fun refreshConsentStatus(activity: FragmentActivity, testDeviceIds: List<String>): Result<Unit>
}
