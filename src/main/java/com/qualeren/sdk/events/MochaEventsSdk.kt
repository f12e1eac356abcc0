/*
 * Filters, routes and persists analytics events. trackEvent checks the config's enabled flag and
 * the set from computeAllowedEvents. It then passes each event to customSdkEventHandler if one is
 * set, otherwise to a PublishSubject whose subscriber converts and saves it on the io scheduler.
 * onSdkStarted records the install and first-run events at most once each, using the times stored
 * in preferences as guards. It also cancels work under older tags and enqueues a unique periodic
 * EventWorker. trackError skips both checks and saves directly unless a custom exception handler
 * is set.
 */
package com.qualeren.sdk.events

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.Keep
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import com.qualeren.sdk.events.internal.EventWorker
import com.qualeren.sdk.events.internal.data.EventsConfigHolder
import com.qualeren.sdk.events.internal.data.EventsDatabaseProvider
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.links.AppLog
import app.links.error
import app.links.warn

@Keep
class MochaEventsSdk(
    private val context: Context,
    private val preferences: ClientPreferences,
    private val clientConfigLoader: ConfigRepository,
    internal val proxy: EventsDatabaseProvider,
    internal val adapter: EventsConfigHolder,
    private val workerLauncher: WorkManagerProvider,
) {

    /**
     * Holds every built-in event string. Config names outside MochaEventType drop out of the first
     * term of computeAllowedEvents.
     */
    private val mochaEvents = MochaEventType.values()
        .map { it.event }
        .toSet()

    /**
     * Must be declared before eventDisposable, because property initializers run in declaration
     * order and the subscription reads this field.
     */
    private val logEventSubject: PublishSubject<Event> = PublishSubject.create()
    /**
     * Events are saved on the io scheduler, off the caller's thread. Save errors go to
     * ErrorLogHandler per event, so the subscription stays alive.
     */
    private val eventDisposable = logEventSubject.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe({ event ->
            try {
                // Both the conversion and the database write run here, on an io thread.
                saveLogEvent(event)
            } catch (e: Exception) {
                ErrorLogHandler.instance(e)
            }
        }, ErrorLogHandler.instance)

    /**
     * Each assignment replaces the whole set rather than adding to it.
     */
    private var optOutEvents: Set<MochaEventType> = setOf()
        set(value) {
            field = value
            AppLog.logger.verbose("Opt out of events: ${field.joinToString()}")
        }

    /**
     * Provide an optional lambda to consume Mocha SDK events instead of logging to the database
     */
    var customSdkEventHandler: ((Event) -> Unit)? = null

    /**
     * Provide an optional lambda to consume Mocha exceptions instead of logging to the database
     */
    var customSdkExceptionHandler: ((Throwable) -> Unit)? = null

    /**
     * Recomputed from the current config on every call. Example: config allowed
     * {"sdk.install","x"}, config optOut {"sdk.error","sdk.ad.impression"}, optOutEvents
     * {SDK_ERROR} gives {"sdk.install"} ∪ {"sdk.error"} = {"sdk.install","sdk.error"}.
     */
    private fun computeAllowedEvents(): Set<String> {
        val eventConfig = clientConfigLoader.requireClientConfig().eventsConfig
        val allowedEvents = eventConfig.allowedEvents ?: setOf()
        val allowedDisabledEvents = eventConfig.optOut ?: setOf()
        val optedOutEvents = optOutEvents.map { it.event }.toSet()
        return mochaEvents.intersect(allowedEvents) union allowedDisabledEvents.intersect(optedOutEvents)
    }

    /**
     * Opt out of tracking events from the provided list
     */
    internal fun optOutOfTrackingEvents(events: Set<MochaEventType>) {
        optOutEvents = events
    }

    /**
     * Runs once the SDK has started: records the install and first-run events, cancels the work
     * of earlier event trackers and schedules the event worker.
     */
    internal suspend fun onSdkStarted() {
        // Both initial events pass through computeAllowedEvents and trackEvent, which read the
        // client config.
        trackInitialEvents()
        cancelLegacyWork()
        startEventTracking()
    }

    private fun trackFirstRunEvent() {
        // The time is stored once the event is tracked: a run before the config allows the event
        // leaves it for a later run.
        if (preferences.firstRunTime.value == null && MochaEventType.SDK_FIRST_RUN.event in computeAllowedEvents()) {
            // The time is stored before trackEvent, so later runs skip this branch.
            val now = System.currentTimeMillis()
            preferences.firstRunTime.value = now
            trackEvent(SdkFirstRunEvent(UtcTimestamp(now)))
        }
    }

    private fun trackInstallEvent() {
        if (preferences.installTime.value == null && MochaEventType.SDK_INSTALL.event in computeAllowedEvents()) {
            // firstInstallTime is in epoch milliseconds, so the event carries the app's install
            // time rather than the time of this call.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            val time = packageInfo.firstInstallTime

            preferences.installTime.value = time
            trackEvent(SdkInstallEvent(UtcTimestamp(time)))
        }
    }

    /**
     * The explicit JVM name matches the mangled form Kotlin gives internal members of that module,
     * fixing it regardless of build settings.
     */
    @JvmName("trackInitialEvents\$keyboard_sdk_release")
    internal fun trackInitialEvents() {
        trackInstallEvent()
        trackFirstRunEvent()
    }


    @JvmName("cancelLegacyWork\$keyboard_sdk_release")
    internal fun cancelLegacyWork() {
        // Cancels every work item carrying any of these four tags. Tags with no work are a no-op.
        listOf(
            "Event-Tracking",
            "UserActivity-Event",
            "com.qualeren.sdk.internal.framework.events.EventWorker",
            "com.qualeren.sdk.internal.repository.events.DailyEventWorker"
        ).forEach { workerLauncher.workManager.cancelAllWorkByTag(it) }
    }

    @JvmName("startEventTracking\$keyboard_sdk_release")
    internal fun startEventTracking() {
        workerLauncher.startEventTracking()
    }

    /**
     * Disposes the subscription only when the garbage collector finalizes this object, which may
     * be late or never.
     */
    protected fun finalize() {
        eventDisposable.dispose()
    }

    private fun WorkManagerProvider.startEventTracking() {
        val name = EVENT_WORKER_UNIQUE_NAME
        val workerClass = EventWorker::class.java
        // A 12-hour period is well above WorkManager's 15-minute minimum.
        val repeatInterval = org.threeten.bp.Duration.ofHours(12L)
        // 1 hour is 3,600,000 ms, which lies inside 10,000..18,000,000, so coerceIn leaves it
        // unchanged.
        val backoffDelay = org.threeten.bp.Duration.ofHours(1L)

        // Periodic worker that only runs while a network connection is available
        val workRequest: WorkRequest = PeriodicWorkRequest.Builder(workerClass, repeatInterval.toMillis(), TimeUnit.MILLISECONDS)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                // Keep the delay within the range WorkManager accepts
                backoffDelay.toMillis().coerceIn(10000L, 18000000L),
                TimeUnit.MILLISECONDS,
            )
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(Data.Builder().putInt("max-retries", 2).build())
            .build()

        // The request is built as a PeriodicWorkRequest, so the first branch runs. REPLACE cancels
        // any worker under the same unique name and restarts the period on each call.
        when (workRequest) {
            is PeriodicWorkRequest ->
                workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.REPLACE, workRequest)
            is OneTimeWorkRequest ->
                workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    /**
     * Runs on the caller's thread when called from trackError, and on an io thread when called
     * from the subscriber.
     */
    private fun saveLogEvent(event: Event) {
        proxy.saveEvent(adapter.convertToEventRequest(event))
    }

    @JvmName("trackError\$keyboard_sdk_release")
    internal fun trackError(throwable: Throwable) {
        // invoke returns Unit, which is never null, so the error is saved only when no handler is
        // set. The enabled and allowed checks are not applied here.
        customSdkExceptionHandler?.invoke(throwable) ?: saveLogEvent(SdkErrorEvent(throwable))
    }

    fun trackEvent(event: CustomEvent) {
        // The cast selects the internal Event overload; without it, this call would recurse into
        // itself.
        trackEvent(event as Event)
    }

    internal fun trackEvent(event: Event) {
        if (!clientConfigLoader.requireClientConfig().eventsConfig.enabled) {
            AppLog.logger.error("Cannot log event: ${event.event} - event tracking is disabled.")
            return
        }

        // Don't log event if not present in allowed events
        if (event.event !in computeAllowedEvents()) {
            AppLog.logger.warn("Won't track disallowed event: ${event.event}")
            return
        }

        AppLog.logger.verbose("Track allowed event: ${event.event}")
        // A set handler takes the event instead of the database, because invoke's Unit result
        // stops the elvis.
        customSdkEventHandler?.invoke(event) ?: logEventSubject.onNext(event)
    }

    companion object {
        /**
         * The unique work name that REPLACE is keyed on. Changing it would leave the worker
         * enqueued under the old name running.
         */
        const val EVENT_WORKER_UNIQUE_NAME: String = "event-worker"
    }
}
