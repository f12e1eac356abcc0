package com.qualeren.sdk.internal.framework.database

import adevents.AdEventsModule
import tracking.Tracker

/** The ad-events component: the app's tracker and advert-click listener, as start sets them. */
class AdEventsComponent {
    @JvmField var component: AdEventsComponent? = null
    @JvmField var tracker: Tracker? = null
    @JvmField var module: AdEventsModule? = null
    @JvmField var adClickedListener: Any? = null
}
