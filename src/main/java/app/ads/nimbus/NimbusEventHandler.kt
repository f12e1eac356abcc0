/*
 * Logs each ad event and routes it by type. A load passes values from the bid to the view's
 * callbacks, stores the request id, tracks a "nimbus_response" event with that id, and starts
 * watching the view's shown flow. A load failure goes to the failed listener. A click is tracked
 * as a button tap on the Nimbus ad screen. Destroyed and displayed events do nothing beyond
 * logging.
 */
package app.ads.nimbus

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.links.AppLog as Logger
import common.loggingExceptionHandler
import com.qualeren.sdk.adverts.AdClicked
import com.qualeren.sdk.adverts.AdDestroyed
import com.qualeren.sdk.adverts.AdDisplayed
import com.qualeren.sdk.adverts.AdEvent
import com.qualeren.sdk.adverts.AdLoadFailed
import com.qualeren.sdk.adverts.AdLoaded
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import kotlinx.coroutines.Job

/**
 * Handles the events of a [NimbusAdView]. Every event is logged; load results are passed
 * to the view's callbacks, and loads and clicks are reported to analytics.
 */
internal class NimbusEventHandler(
    private val receiver: NimbusAdView,
) : suspend (AdEvent) -> Unit {

    /**
     * Collector of shown events for the latest load. Each new load replaces it.
     */
    private var adShownJob: Job? = null

    override suspend operator fun invoke(event: AdEvent) {
        Logger.verbose("nimbus event => $event")
        when (event) {
            is AdLoaded -> {
                val bid = event.response.a
                receiver.advertCallbacks.invoke(bid.i, bid.h)
                // Stored first so the response event below, and every later click, reports this
                // load's id.
                receiver.adRequestId = bid.l

                val analytics = receiver.analytics
                val network = receiver.adRequestId
                val responseEvent = AnalyticsEvent("nimbus_response", 0)
                responseEvent.putString("name", network)
                analytics.analytics.track(responseEvent, false)

                // Runs the shown-events action until the next load or until the view's scope ends
                @Suppress("UNCHECKED_CAST")
                val adShownAction = AdDisplayedLambda(receiver, null) as suspend (Any?) -> Unit
                // Cancelling the earlier collector leaves only one running, so older loads don't
                // run the action again on each true value.
                adShownJob?.cancel()
                // Only true values run the action. The job runs in the view's scope, so it ends
                // when that scope does.
                adShownJob = receiver.adShownFlow.filter { it == true }.onEach(adShownAction)
                    .launchIn(receiver.viewScope + loggingExceptionHandler())
            }

            is AdLoadFailed -> receiver.adFailedListener.invoke(event.error)

            is AdClicked -> {
                val analytics = receiver.analytics
                // This is the id saved by the most recent load.
                val network = receiver.adRequestId
                val clickEvent = AnalyticsEvent.buildButtonTappedEvent(
                    network,
                    AnalyticsScreen.ADSCREEN_NIMBUS
                )
                analytics.analytics.track(clickEvent, false)
            }

            is AdDestroyed -> {}

            is AdDisplayed -> {}
        }
    }
}
