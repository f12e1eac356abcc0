/*
 * Turns stored events into upload jobs. It first marks rows older than two days as SUCCESS. It
 * then loads events through findEventsAfterDate with the current time, groups them, and lets each
 * group append itself to one EventBatcher. Each batch the batcher produces becomes its own
 * TrackEventWorker request. That request needs a connected network and a battery that is not low,
 * and it carries the batch fields plus a retry limit. The work reports success even when no batch
 * was produced.
 */
package com.qualeren.sdk.events.internal

import android.content.Context
import android.os.Build
import androidx.work.WorkerParameters
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.bumptech.glide.c_2
import com.qualeren.sdk.events.di.EventsComponent
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.events.internal.data.EventsDatabaseProvider
import com.qualeren.sdk.events.internal.track.EventBatcher
import com.qualeren.sdk.events.internal.track.TrackEventWorker
import com.qualeren.sdk.events.internal.track.eventsToGroups
import com.qualeren.sdk.events.internal.track.findEventsAfterDate
import com.qualeren.sdk.internal.framework.workers.RetryWorker
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import java.util.Collections
import java.util.concurrent.TimeUnit
import com.squareup.moshi.Moshi
import org.threeten.bp.Duration
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

class EventWorker(context: Context, params: WorkerParameters) : RetryWorker(context, params) {

    /**
     * These fields are filled in at the start of performWork from the shared component; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var proxy: EventsDatabaseProvider
    lateinit var workerLauncher: WorkManagerProvider
    lateinit var moshi: Moshi

    override fun performWork(): ListenableWorker.Result {
        // The global c_2.h must be an EventsComponent, otherwise this cast throws before any work
        // is done.
        val component = c_2.h as EventsComponent
        proxy = component.proxyProvider.get()
        workerLauncher = component.workerLauncher
        moshi = component.moshi

        val dao = proxy.database.eventsDao()
        // Events older than two days are marked as sent.
        val cutoffMillis = ZonedDateTime.now(ZoneOffset.UTC).minusDays(2L).toInstant().toEpochMilli()

        dao.markOldEvents(EventStatus.SUCCESS, cutoffMillis)

        val events = findEventsAfterDate(proxy, System.currentTimeMillis())
        val groups = eventsToGroups(events)
        val batcher = EventBatcher(moshi)
        for (group in groups) {
            group.appendTo(batcher)
        }

        for (batch in batcher.batches) {
            val launcher = workerLauncher
            val backoff = Duration.ofHours(6L)
            val values = HashMap<String, Any?>()
            for ((key, value) in batch.fields) {
                values[key] = value
            }
            val inputData = Data.Builder().putAll(values).build()
            val tags = setOf("event")
            val builder = OneTimeWorkRequest.Builder(TrackEventWorker::class.java)
            // The 6-hour backoff is 21,600,000 ms, which coerceIn caps at 18,000,000 ms, so the
            // exponential backoff starts at five hours.
            builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoff.toMillis().coerceIn(10000L, 18000000L), TimeUnit.MILLISECONDS)
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true).build()
            builder.setConstraints(constraints)
            for (tag in tags) {
                builder.addTag(tag)
            }
            // inputData is copied into a fresh builder so a max-retries entry of 3 can sit next to
            // the batch fields.
            val dataBuilder = Data.Builder()
            dataBuilder.putAll(inputData)
            dataBuilder.putInt("max-retries", 3)
            val workData = dataBuilder.build()
            builder.setInputData(workData)
            val request = builder.build()
            // Each batch is enqueued as a separate request tagged event.
            launcher.workManager.enqueue(Collections.singletonList(request))
        }

        return ListenableWorker.Result.success()
    }
}
