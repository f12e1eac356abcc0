package activationstep

import app.analytics2.Analytics
import app.keyboard2.OnboardingNavigator
import app.keyboard2.OnboardingPreferences

/** The switch-keyboard step: where to go next and where its clicks are tracked. */
class ActivationStepViewModel(
    val preferences: OnboardingPreferences,
    val analytics: Analytics,
    val navigator: OnboardingNavigator,
) {
    /** The step's analytics sink. */
    val tracker: Analytics
        get() = analytics
}
