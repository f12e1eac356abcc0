package app.compose

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.keyboard2.KeyboardEnabledChecker
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity

/**
 * The consent screen's Continue: stores the three consent choices, records them, then finishes the
 * activation when the keyboard is already on or opens the next activation step.
 */
class ConsentContinueAction(private val fragment: ConsentFragment) : () -> Unit {
    override fun invoke() {
        val presenter = fragment.presenter as CollectDataViewModel
        // Collection counts as accepted only when the check passes and the user allowed it.
        val dataCollectionAccepted = presenter.thirdPartyCheck() && presenter.state.value.dataCollectionAllowed
        val sharingAccepted = presenter.state.value.thirdPartySharingAllowed
        val preferences = presenter.preferences.sharedPreferences
        // Asked is recorded whatever the answers.
        preferences.edit()
            .putBoolean("asked_about_data_collection", true)
            .putBoolean("user_accepted_data_collection", dataCollectionAccepted)
            .putBoolean("user_accepted_third_party_data_sharing", sharingAccepted)
            .apply()
        // For example, accepting collection but not sharing gives {"share":1,"3rdp":0}.
        val choices = "{\"share\":%d,\"3rdp\":%d}".format(
            if (dataCollectionAccepted) 1 else 0,
            if (sharingAccepted) 1 else 0,
        )
        val event = AnalyticsEvent.buildButtonTappedEvent("continue", AnalyticsScreen.DATA_CONSENT, choices)
        presenter.analytics.track(event, false)
        presenter.analytics.setUserProperty("data_consent", choices)
        // With no listener, nothing navigates.
        val activity = fragment.listener as? ActivationActivity ?: return
        if ((activity.state as KeyboardEnabledChecker).isActivated()) {
            activity.navigation.activity.finish()
        } else {
            activity.navigation.navigateToCorrectNextActivationStep()
        }
    }
}
