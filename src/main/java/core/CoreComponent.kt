package core

import android.content.Context
import javax.inject.Provider
import tracking.Tracker

/**
 * What the SDK takes from the app's core component: the application context, the app's analytics
 * tracker, its privacy settings and the listener told of advert clicks. The app's component
 * implements it and puts itself into [CoreComponentHolder] before MochaSdk.start.
 */
interface CoreComponent {
    val context: Context
    val adClickedListenerProvider: Provider<*>

    fun tracker(): Tracker

    fun privacySettings(): Any?
}
