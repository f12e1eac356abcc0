package ads

import javax.inject.Provider

/** The AdMob component's fixed providers. */
object AdmobProviders {
    /** The clock that the ad loader compares its refresh interval with. */
    @JvmField
    val requestFactory: Provider<TimeProvider> = Provider { TimeProvider() }
}
