/*
 * Turns ad SDK callbacks into analytics events and close signals for a fullscreen ad activity.
 * NimbusEventHandler stores the network and content type from AdLoaded in the shared ScreenState,
 * then reads them back, together with holder.detail, when it reports clicks and displays. A click,
 * a destroy or a load failure sends CloseEvent into holder.eventChannel, and
 * NimbusViewEventHandler finishes the activity when it receives that event. If AdLoaded has not
 * arrived first, click and display events report whatever label and hint the holder already held.
 */
package ads.nimbus

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.keyboard.session.AnalyticsEventSink
import app.links.AppLog
import kotlinx.coroutines.launch
import com.qualeren.sdk.adverts.AdClicked
import com.qualeren.sdk.adverts.AdDestroyed
import com.qualeren.sdk.adverts.AdDisplayed
import com.qualeren.sdk.adverts.AdLoadFailed
import com.qualeren.sdk.adverts.AdLoaded
import com.qualeren.sdk.adverts.NimbusAdvertEvent
import com.qualeren.keyboard.framework.ads.NimbusFullscreenAdActivity

internal class NimbusViewEventHandler(
    private val activity: NimbusFullscreenAdActivity
) : suspend (NimbusFullscreenAdViewEvent) -> Unit {

    override suspend fun invoke(event: NimbusFullscreenAdViewEvent) {
        // Only CloseEvent.INSTANCE is acted on; any other view event is ignored.
        if (event == CloseEvent.INSTANCE) {
            activity.finish()
        }
    }
}

internal class NimbusEventHandler(private val holder: ScreenState) : suspend (NimbusAdvertEvent) -> Unit {

    override suspend fun invoke(event: NimbusAdvertEvent) {
        AppLog.logger.verbose("nimbus event => ${event}")
        when (event) {
            is AdLoaded -> {
                val response = event.response.bidData
                val name = response.network
                val extra = response.adContentType
                // Kept in the holder so that the later AdClicked and AdDisplayed branches can
                // report the same network and content type.
                holder.label = name
                holder.hint = extra

                val bidEvent = AnalyticsEvent("nimbus_response", 0)
                bidEvent.putString("name", name)
                // The content type is prefixed, so a type of "video" is sent as
                // "interstitial#video".
                bidEvent.putString("extra", "interstitial#$extra")
                (holder.analyticsHolder.tracker as AnalyticsEventSink).track(bidEvent, false)
            }

            is AdClicked -> {
                val name = holder.label
                val screenType = holder.detail
                val extra = holder.hint

                // The screen name comes from holder.detail, so a detail of "exit" gives the screen
                // "exit_interstitial".
                val event = AnalyticsEvent.buildButtonTappedEvent(
                    name,
                    AnalyticsScreen(
                        "nimbus_interstitial",
                        "${screenType}_interstitial"
                    ),
                    extra
                )
                (holder.analyticsHolder.tracker as AnalyticsEventSink).track(event, false)

                // send is a suspending call, so it is launched in the holder's scope, and a click
                // ends by closing the ad.
                holder.scope.launch {
                    holder.eventChannel.send(CloseEvent.INSTANCE)
                }
            }

            is AdDisplayed -> {
                val screenType = holder.detail
                val extra = holder.hint
                val event = AnalyticsEvent.buildScreenShownEvent(
                    AnalyticsScreen(
                        "nimbus_interstitial",
                        "${screenType}_interstitial"
                    ),
                    extra
                )
                (holder.analyticsHolder.tracker as AnalyticsEventSink).track(event, false)
            }

            is AdDestroyed, is AdLoadFailed -> {
                // Destruction and load failure both lead to the same close as a click, without an
                // analytics event.
                holder.scope.launch {
                    holder.eventChannel.send(CloseEvent.INSTANCE)
                }
            }

            else -> {}
        }
    }

}
