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
import cm.t_2
import cm.x_2
import com.bumptech.glide.c_2
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.events.internal.data.EventsDatabaseProvider
import com.qualeren.sdk.events.internal.track.EventBatcher
import com.qualeren.sdk.events.internal.track.TrackEventWorker
import com.qualeren.sdk.events.internal.track.eventsToGroups
import com.qualeren.sdk.events.internal.track.findEventsAfterDate
import com.qualeren.sdk.internal.SdkEnvironment
import com.qualeren.sdk.internal.framework.workers.RetryWorker
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import java.util.Collections
import java.util.concurrent.TimeUnit
import m5.j0_2
import com.squareup.moshi.Moshi
import vq.g_2

class EventWorker(context: Context, params: WorkerParameters) : RetryWorker(context, params) {

    lateinit var proxy: EventsDatabaseProvider
    lateinit var workerLauncher: WorkManagerProvider
    lateinit var moshi: Moshi

    override fun performWork(): ListenableWorker.Result {
        val component = c_2.h
        proxy = component.proxyProvider.get()
        workerLauncher = component.workerLauncher
        moshi = component.moshi

        val dao = proxy.database.eventsDao()
        val zone = SdkEnvironment.zone
        j0_2.j0(zone, "zone")
        val clock = vq.a_2(zone)
        val now = vq.v_2.o(g_2.n(System.currentTimeMillis()), clock.a)
        val nowDateTime = now.a
        // Events older than two days are marked as sent.
        val cutoff = now.s(nowDateTime.y(nowDateTime.a.C(-2L), nowDateTime.b))
        // Turns the cutoff into epoch milliseconds for the bound parameter.
        val cutoffMillis = g_2.o(cutoff.l(), cutoff.a.b.d.toLong()).s()

        dao.markOldEvents(EventStatus.SUCCESS, cutoffMillis)

        val events = findEventsAfterDate(proxy, System.currentTimeMillis())
        val groups = eventsToGroups(events)
        val batcher = EventBatcher(moshi)
        // Every group adds its events to one shared batcher, and batches are read only after all
        // groups are added.
        for (group in groups) {
            group.appendTo(batcher)
        }

        // Each batch becomes its own TrackEventWorker request, tagged "event", enqueued one at a
        // time.
        for (batch in batcher.batches) {
            val launcher = workerLauncher
            val backoff = vq.f_2.b(6L)
            val values = HashMap<String, Any?>()
            for ((key, value) in batch.fields) {
                values[key] = value
            }
            val inputData = Data(values)
            Data.toByteArrayInternal(inputData)
            val tags = j0_2.s0("event")
            val builder = OneTimeWorkRequest.Builder(TrackEventWorker::class.java)
            // The backoff in milliseconds is passed to p with 10000 and 18000000 (10 s and 5 h).
            builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, j0_2.p(backoff.f(), 10000L, 18000000L), TimeUnit.MILLISECONDS)
            val contentUriTriggers = LinkedHashSet<Any?>()
            // Content URI triggers are only built on API 24 and above; older versions get x_2.a.
            val triggers = if (Build.VERSION.SDK_INT >= 24) t_2.T1(contentUriTriggers) else x_2.a
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true).build()
            builder.setConstraints(constraints)
            for (tag in tags) {
                builder.addTag(tag)
            }
            val dataBuilder = Data.Builder()
            dataBuilder.putAll(inputData)
            dataBuilder.d(3)
            val workData = dataBuilder.build()
            builder.setInputData(workData)
            val request = builder.build()
            launcher.workManager().B0(Collections.singletonList(request))
        }

        // Success is returned whatever happens to the requests enqueued above.
        return ListenableWorker.Result.success()
    }
}
