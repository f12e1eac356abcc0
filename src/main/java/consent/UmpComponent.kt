package consent

import javax.inject.Provider

/** The consent (UMP) component's providers, as MochaSdk.start wires them. */
class UmpComponent {
    lateinit var component: UmpComponent
    lateinit var consentInfoProvider: Provider<*>
    lateinit var consentFormProvider: Provider<*>
    lateinit var consentStatusProvider: Provider<*>
    lateinit var consentRequestProvider: Provider<*>
    lateinit var consentManagerProvider: Provider<*>
}
