package events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.EventUtils

/** The "screen shown" event of [screen], with an optional extra value. */
fun screenViewEvent(screen: AnalyticsScreen, extra: String?): AnalyticsEvent =
    EventUtils.buildScreenShownEvent(screen, extra)
