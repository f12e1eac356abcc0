package com.qualeren.sdk.ump.di

import com.qualeren.sdk.ump.ConsentFormProvider
import com.qualeren.sdk.ump.ConsentManagerApi
import com.qualeren.sdk.ump.ConsentStatusProvider

/**
 * The consent manager that the UMP component serves (UmpComponent.consentManagerProvider): the
 * form, the status that the ad and search code read, and the request that refreshes and resets.
 */
class UmpComponentImpl(
    @JvmField val consentFormProvider: ConsentFormProvider,
    @JvmField val consentStatusProvider: ConsentStatusProvider,
    @JvmField val consentManager: ConsentManagerApi,
)
