package com.qualeren.sdk.ump.internal

import javax.inject.Provider

/**
 * Builds the consent manager that the UMP component's bindings (UmpModuleFactory) hand out as the
 * consent form, the consent request and the consent status.
 */
object ConsentInfoFactory {
    @JvmField
    val instance: Provider<Any> = Provider { UmpConsentManager() }
}
