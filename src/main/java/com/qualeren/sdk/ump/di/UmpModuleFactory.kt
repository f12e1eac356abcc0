package com.qualeren.sdk.ump.di

import androidx.fragment.app.b1_2
import com.qualeren.sdk.ump.ConsentFormProvider
import com.qualeren.sdk.ump.ConsentManagerApi
import com.qualeren.sdk.ump.ConsentStatusProvider
import javax.inject.Provider

/**
 * The UMP module's bindings over the one consent manager (as UmpConsentManagerFactory): kind 0 the
 * consent form, 1 the consent request (refresh and reset), 2 the consent status.
 */
class UmpModuleFactory(
    private val module: b1_2,
    private val consentInfoProvider: Provider<*>,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any {
        val consentManager = consentInfoProvider.get()
        return when (kind) {
            0 -> consentManager as ConsentFormProvider
            1 -> consentManager as ConsentManagerApi
            else -> consentManager as ConsentStatusProvider
        }
    }
}
