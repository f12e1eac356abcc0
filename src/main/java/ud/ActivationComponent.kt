package ud

import app.di2.DaggerAppComponent
import app.host.ProviderHost
import app.keyboard2.OnboardingPreferences
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity

/**
 * The activation activity's component: the app component, the activity, one injector-factory
 * provider per onboarding fragment and the navigator provider. ActivationActivity fills it in.
 */
class ActivationComponent : ProviderHost() {
    var self: ActivationComponent?
        get() = owner as ActivationComponent?
        set(value) {
            owner = value
        }

    var appComponent: DaggerAppComponent
        get() = component as DaggerAppComponent
        set(value) {
            component = value
        }

    lateinit var activity: ActivationActivity
    lateinit var activityInstance: Any
    lateinit var navigatorProvider: javax.inject.Provider<*>
    lateinit var introFragmentProvider: Any
    lateinit var activationFragmentProvider: Any
    lateinit var activationStepFragmentProvider: Any
    lateinit var activationScreenFragmentProvider: Any
    lateinit var activationSuccessFragmentProvider: Any
    lateinit var consentFragmentProvider: Any

    private var preferences: OnboardingPreferences? = null

    /** The onboarding preferences, read from the activity's context, one instance per component. */
    fun onboardingPreferences(): OnboardingPreferences =
        preferences ?: OnboardingPreferences(activity).also { preferences = it }
}
