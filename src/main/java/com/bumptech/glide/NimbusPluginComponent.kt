package com.bumptech.glide

import ads2.ListenerSet
import com.qualeren.sdk.internal.framework.database.AdEventsComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import tracking.Tracker

/** The Nimbus plugin's dependencies, from the ad-events component that MochaSdk.start puts in c_2.n_3. */
val nimbusPluginComponent: NimbusPluginDependencies
    get() = NimbusPluginDependencies(c_2.n_3)

class NimbusPluginDependencies(private val component: AdEventsComponent) {
    /** The tracker that the ad's events are reported to. */
    val metadataList: Tracker
        get() = component.tracker!!

    val dispatchers: NimbusDispatchers = NimbusDispatchers

    /** The listeners told of every advert click. */
    val adClickedListener: ListenerSet
        get() = component.adClickedListener as ListenerSet
}

object NimbusDispatchers {
    val main: CoroutineDispatcher get() = Dispatchers.Main
}
