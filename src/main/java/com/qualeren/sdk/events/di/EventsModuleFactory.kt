package com.qualeren.sdk.events.di

import com.qualeren.sdk.ump.ConsentFormProvider
import com.qualeren.sdk.ump.ConsentManagerApi
import com.qualeren.sdk.ump.ConsentStatusProvider
import com.qualeren.sdk.ump.di.UmpComponentImpl
import javax.inject.Provider

/**
 * The consent manager binding of the UMP component (EventsApiModule's kind other than 0): joins
 * the consent form, status and request bindings into one UmpComponentImpl.
 */
class EventsModuleFactory(
    private val module: Any?,
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any {
        check(kind != 0) { "the track API is built by EventsApiModule" }
        return UmpComponentImpl(
            firstProvider.get() as ConsentFormProvider,
            secondProvider.get() as ConsentStatusProvider,
            thirdProvider.get() as ConsentManagerApi,
        )
    }
}
