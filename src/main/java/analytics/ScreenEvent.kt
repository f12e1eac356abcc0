package analytics

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.EventUtils

/** The tap on a keyboard button (such as "abc") that leaves [AnalyticsScreen] screen. */
object ScreenEvent {
    fun create(buttonName: String, screen: AnalyticsScreen): AnalyticsEvent =
        EventUtils.buildButtonTappedEvent(buttonName, screen, null, null)
}
