/*
 * Uploads one batch described by its input data. The fields go to trackApi.enqueue, and the
 * response decides both the stored row's status and the work result. A successful response marks
 * the row SUCCESS and finishes. Any other outcome puts the row back to PENDING and asks
 * WorkManager to retry.
 */
package com.qualeren.sdk.events.internal.track

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker
import com.bumptech.glide.c_2
import com.qualeren.sdk.events.di.EventsComponent
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.events.internal.data.EventStatusUpdate
import com.qualeren.sdk.events.internal.data.EventsDatabaseProvider
import com.qualeren.sdk.internal.framework.workers.RetryWorker

class TrackEventWorker(context: Context, params: WorkerParameters) : RetryWorker(context, params) {

    lateinit var trackApi: TrackApi
    lateinit var proxy: EventsDatabaseProvider

    override fun performWork(): ListenableWorker.Result {
        // Dependencies come from the global component, which must be an EventsComponent or the
        // cast throws.
        val component = c_2.h as EventsComponent

        trackApi = component.trackApiProvider.get()
        proxy = component.proxyProvider.get()

        val fields = TrackEventInput.toMap(inputData)
        // A non-success response and any exception both set the row back to PENDING and return
        // ListenableWorker.Result.retry().
        return try {
            if (trackApi.enqueue(fields).execute().isSuccessful) {
                updateStatus(EventStatus.SUCCESS)
                ListenableWorker.Result.success()
            } else {
                updateStatus(EventStatus.PENDING)
                ListenableWorker.Result.retry()
            }
        } catch (e: Exception) {
            android.util.Log.e("Mocha", "Failed to track event", e)
            updateStatus(EventStatus.PENDING)
            ListenableWorker.Result.retry()
        }
    }

    fun updateStatus(status: EventStatus) {
        // A missing id becomes 0 and skips the update; a non-numeric string throws
        // NumberFormatException from toInt().
        val id = inputData.getString(TrackEventInput.ID_KEY)?.toInt() ?: 0
        if (id > 0) {
            proxy.database.eventsDao().updateStatus(EventStatusUpdate(id, status))
        }
    }
}
