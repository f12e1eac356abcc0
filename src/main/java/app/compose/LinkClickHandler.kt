/*
 * Opens a link through the given callback, then records a button-tapped event on the data-consent
 * screen. The event is named privacy for kind 0 and terms for any other kind.
 */
package app.compose

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen

class LinkClickHandler(private val callback: (String) -> Unit, private val fragment: ConsentFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(url: String) {
        when (kind) {
            0 -> {
                // The callback runs before tracking, so a callback that throws means no event is
                // recorded.
                callback(url)
                val collectDataViewModel = fragment.presenter as CollectDataViewModel
                collectDataViewModel.analytics.track(AnalyticsEvent.buildButtonTappedEvent("privacy", AnalyticsScreen.DATA_CONSENT), false)
            }
            else -> {
                callback(url)
                val collectDataViewModel = fragment.presenter as CollectDataViewModel
                collectDataViewModel.analytics.track(AnalyticsEvent.buildButtonTappedEvent("terms", AnalyticsScreen.DATA_CONSENT), false)
            }
        }
    }
}
