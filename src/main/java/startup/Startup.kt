@file:JvmName("Startup")

package startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.di2.ComponentHolder
import app.di2.DaggerAppComponent
import app.di3.AnalyticsFlushTask
import app.di3.AppStartupTask
import app.errors.FragmentCallbacks
import app.notifications.ScheduleActivationReminders
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.calsara.keyboard.features.mainApp.notifications.ContentUpdatesWorker
import com.jalbedor.sdk.JalbedorSdk
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkConfig
import config.MochaSdkEnvironment
import imecomponent.DependencyGraph
import java.util.concurrent.TimeUnit

/** Set once the app has been started in this process. */
@Volatile
private var started = false

/**
 * Starts the app: builds the app-wide object graph, sets the holders that the code reads it
 * from, starts the SDKs, runs the start-up hooks, registers the injector and schedules the
 * background work. CalsaraApplication, EntryActivity and CalsaraIME call it; every call after the
 * first in a process does nothing.
 */
fun Context.initApp() {
    if (started) return
    synchronized(ComponentHolder::class.java) {
        if (started) return
        val context = applicationContext
        val config = MochaSdkConfig(context.getString(R.string.mocha_campaign_id), MochaSdkEnvironment.CONTROL)

        val component = DaggerAppComponent(ComponentHolder(), context, config)
        ComponentHolder.component = component
        app.keyboard.privateInstance = component
        DependencyGraph.component = component

        MochaSdk.start(context, config)
        JalbedorSdk.start(context, config)

        // 0 names the main activity, 1 marks the app ready, 3 sets up the activation reminders.
        AppStartupTask(0).onCreate()
        AppStartupTask(1).onCreate()
        AppStartupTask(3).onCreate()
        AnalyticsFlushTask(component.provideKeyboardAnalytics()).onCreate()

        (context as? Application)?.registerActivityLifecycleCallbacks(FragmentInjection)

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            CONTENT_UPDATES_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(ContentUpdatesWorker::class.java, 1, TimeUnit.DAYS).build(),
        )
        ScheduleActivationReminders.instance(context)
        started = true
    }
}

private const val CONTENT_UPDATES_WORK = "content_updates"

/** Injects the fragments of every activity as they attach (see FragmentCallbacks). */
private object FragmentInjection : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(FragmentCallbacks(0), true)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
