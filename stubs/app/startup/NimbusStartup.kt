// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): its start-up state and tasks.
package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The keys the SDK was started with and the activity it shows interstitials over. */
object AdvertsState {
    @JvmField var apiKey: String = ""
    @JvmField var publisherKey: String = ""
    @JvmField var currentActivity: WeakReference<Activity> = WeakReference(null)

    @JvmField val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity.get() === activity) currentActivity = WeakReference(null)
            }
        }
}

object ApplicationHolder {
    lateinit var application: Application
}

object ScopeHolder {
    val scope: CoroutineScope = MainScope()
}

/** The SDK's log sinks. */
object Logger {
    val loggers: MutableList<Any> = mutableListOf()
}

/** Starts the SDK's services; the stand-in has none. */
suspend fun initAdsTask() {}

/** Refreshes the SDK's cached settings; the stand-in has none. */
suspend fun refreshAdsTask() {}
