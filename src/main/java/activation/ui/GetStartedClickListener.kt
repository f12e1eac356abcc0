package activation.ui

import android.view.View
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen

/**
 * The benefits screen's "get started" button: records the tap, then goes on to the step the
 * keyboard's state calls for (adding it, switching to it, or done).
 */
internal class GetStartedClickListener(
    private val fragment: ActivationBenefitsFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        viewModel.analytics.track(
            AnalyticsEvent.buildButtonTappedEvent("get_started", AnalyticsScreen.MARKETING_SLIDES),
            false,
        )
        viewModel.navigator.navigateToCorrectNextActivationStep()
    }
}
