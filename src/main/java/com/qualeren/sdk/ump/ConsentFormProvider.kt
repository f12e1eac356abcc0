package com.qualeren.sdk.ump

import androidx.fragment.app.FragmentActivity

/**
 * Loads the consent form and shows it when one is required.
 */
interface ConsentFormProvider {
    suspend fun loadConsentForm(activity: FragmentActivity): Result<Unit>
}
