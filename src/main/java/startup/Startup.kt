@file:JvmName("Startup")

package startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.di2.ComponentHolder
import app.di2.DaggerAppComponent
import app.di3.AnalyticsFlushTask
import app.di3.AppStartupTask
import app.wiring2.StartupHook
import app.wiring2.ThemeRegistrar
import app.keyboard.SessionHolder
import app.errors.FragmentCallbacks
import app.notifications.ScheduleActivationReminders
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.calsara.keyboard.CalsaraApplication
import com.calsara.keyboard.features.mainApp.MainAppActivity
import dagger.android.AndroidInjection
import holder.Provider2Holder
import com.calsara.keyboard.features.mainApp.notifications.ContentUpdatesWorker
import com.jalbedor.sdk.JalbedorSdk
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.di.SdkDependencies
import config.MochaSdkEnvironment
import core.CoreComponentHolder
import app.di.ComponentFactory
import app.di.KeyboardVibesComponent
import app.di2.CoreComponentImpl
import cj.ActivationComponentHolder
import cj.ActivationRemindersComponent
import di.providers.ProviderRegistry
import dagger.internal.DoubleCheck
import imecomponent.DependencyGraph
import reminders.ActivationNotificationsExtensions
import java.util.concurrent.TimeUnit

/** The application the app was last started for (a test host makes a new one for each test). */
@Volatile
private var startedFor: Context? = null

/**
 * Starts the app: builds the app-wide object graph, sets the holders that the code reads it
 * from, starts the SDKs, runs the start-up hooks, registers the injector and schedules the
 * background work. CalsaraApplication, EntryActivity and CalsaraIME call it; every call after the
 * first for the same application does nothing.
 */
fun Context.initApp() {
    val context = applicationContext
    if (startedFor === context) return
    synchronized(ComponentHolder::class.java) {
        if (startedFor === context) return
        val config = MochaSdkConfig(context.getString(R.string.mocha_campaign_id), MochaSdkEnvironment.CONTROL)

        val component = DaggerAppComponent(ComponentHolder(), context, config)
        ComponentHolder.component = component
        app.keyboard.privateInstance = component
        DependencyGraph.component = component
        // The keyboard's vibes graph (ComponentFactory builds the keyboard's registry from it).
        ComponentFactory.component = KeyboardVibesComponent(
            ProviderRegistry.defaultProvider,
            DoubleCheck.provider(app.wiring2.ServiceFactory(component.contextHolder, 11)),
            component,
            context,
        )
        // The SDK reads the app's context, analytics and advert-click listeners from here.
        val coreComponent = CoreComponentImpl(component)
        CoreComponentHolder.component = coreComponent
        // The activation reminders' worker reads its context from here.
        ActivationComponentHolder.component = ActivationRemindersComponent(coreComponent)
        // The main app's graph: the Application's injector builds MainAppActivity's component.
        (context as? CalsaraApplication)?.let { app ->
            app.androidInjector = Provider2Holder(app, coreComponent.adClickedListenerProvider).androidInjector()
        }

        MochaSdk.start(context, config)
        JalbedorSdk.start(context, config)
        sdkdependencies.SdkDependencies.privateInstance =
            SdkDependencies(MochaSdk.getUserRepository(), MochaSdk.Vibes())

        // 0 names the main activity, 1 marks the app ready, 3 sets up the activation reminders.
        AppStartupTask(0).onCreate()
        AppStartupTask(1).onCreate()
        // The reminders' set-up refuses a second run; a new application starts it over.
        ActivationNotificationsExtensions.initialized = false
        AppStartupTask(3).onCreate()
        AnalyticsFlushTask(component.provideKeyboardAnalytics()).onCreate()
        // The app's analytics go to Datadog's logs too: the graph's Datadog tracker registers with the sink.
        component.syncHelper.get()
        // Adds the main app's resume hook (ThemeRegistrar) to the session listeners, once a process.
        if (ThemeRegistrar.instance !in (SessionHolder.state.value as Collection<*>)) StartupHook().onCreate()

        (context as? Application)?.registerActivityLifecycleCallbacks(FragmentInjection)

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            CONTENT_UPDATES_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(ContentUpdatesWorker::class.java, 1, TimeUnit.DAYS).build(),
        )
        ScheduleActivationReminders.instance(context)
        startedFor = context
    }
}

private const val CONTENT_UPDATES_WORK = "content_updates"

/** Injects the main app's fragments as they attach (see FragmentCallbacks). */
private object FragmentInjection : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is MainAppActivity) return
        // Runs inside MainAppActivity's super.onCreate, so its fields are set before it reads them.
        if (activity.application is CalsaraApplication) AndroidInjection.inject(activity)
        // The main app's screens; the activation flow registers its own callbacks (kind 1).
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentCallbacks(0), true)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
