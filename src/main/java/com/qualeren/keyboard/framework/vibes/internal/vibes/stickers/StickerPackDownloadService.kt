/*
 * Downloads sticker packs in the background and republishes their progress. A DOWNLOAD command
 * queues the pack ids that are not already pending and runs them one after another through
 * PackDownloadPipeline, which receives the service itself. broadcastStatus saves each state in
 * currentProgress and sends it as a local broadcast. A RETRY command resends that last state and,
 * when no receiver is set, also emits a result message to statusSubject. Subscriptions live until
 * onDestroy disposes them.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.stickers2.DownloadError
import app.stickers2.DownloadState
import app.stickers2.Downloaded
import app.stickers2.Downloading
import app.stickers2.PackDownloadPipeline
import app.stickers2.SendStatus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import app.inject.StickerRepository
import app.links.Preferences
import app.di3.SchedulerProviderFactory
import app.di.ComponentFactory

internal class StickerPackDownloadService : Service() {
    companion object {
        var receiver: BroadcastReceiver? = null
        /**
         * It emits string resource ids, and only observers already subscribed when an id is
         * emitted receive it.
         */
        val statusSubject = PublishSubject.create<Int>()

        /** The download callbacks' names for [receiver] and [statusSubject]. */
        val statusReceiver: BroadcastReceiver? get() = receiver
        val messages: PublishSubject<Int> get() = statusSubject
    }

    /** The pack pipeline's name for [stickerRepository]. */
    val repository: StickerRepository get() = stickerRepository

    lateinit var stickerRepository: StickerRepository
    lateinit var schedulers: Preferences
    /**
     * This stays null until the first broadcastStatus call, and RETRY does nothing while it is
     * null.
     */
    var currentProgress: DownloadState? = null
    /**
     * The shown code only adds to this set, so a pack requested again during the service's
     * lifetime is not downloaded a second time.
     */
    val pendingIds = mutableSetOf<String>()
    lateinit var localBroadcastManager: LocalBroadcastManager
    private val disposables = CompositeDisposable()

    /**
     * This needs onCreate to have run first, because localBroadcastManager is assigned there.
     */
    fun broadcastStatus(status: DownloadState) {
        currentProgress = status
        localBroadcastManager.sendBroadcast(
            Intent("StickerPackDownloadService.status").putExtra(
                "progress",
                status
            )
        )
    }

    override fun onCreate() {
        val appComponent = ComponentFactory.component
        stickerRepository = appComponent.stickerRepository()
        schedulers = SchedulerProviderFactory.create()
        super.onCreate()
        localBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing or unrecognised action reaches the else branch and does nothing.
        when (intent?.getSerializableExtra("action") as? SendStatus) {
            SendStatus.DOWNLOAD -> {
                // requireNotNull throws IllegalArgumentException when the intent carries no ids
                // extra.
                val ids = requireNotNull(
                    intent?.getStringArrayExtra("ids")?.toSet()
                ) { "Missing parameter 'ids'" }
                // If {a} is pending and {a, b} is requested, only b is queued; a request with
                // nothing new returns early.
                val newIds = ids.minus(pendingIds)
                if (newIds.isEmpty()) {
                    return super.onStartCommand(intent, flags, startId)
                }
                pendingIds.addAll(newIds)
                // concatMap runs one pack at a time in request order.
                disposables.add(Observable.fromIterable(newIds)
                    .concatMap(PackDownloadPipeline(this))
                    .observeOn(schedulers.mainScheduler)
                    .subscribeOn(schedulers.ioScheduler)
                    .subscribe())
            }
            SendStatus.RETRY -> {
                // Re-sends the last known status
                val lastProgress = currentProgress ?: return super.onStartCommand(
                    intent,
                    flags,
                    startId
                )
                // Each branch builds a fresh instance carrying the same fields before broadcasting
                // it; any other state is ignored.
                when (lastProgress) {
                    is Downloading -> broadcastStatus(
                        Downloading(
                            lastProgress.progress,
                            lastProgress.packId
                        )
                    )
                    is DownloadError -> {
                        broadcastStatus(DownloadError(lastProgress.packId, lastProgress.exception))
                        // No receiver registered: report through statusSubject
                        if (receiver == null) {
                            statusSubject.onNext(R.string.mocha_vibes_stickers_download_failed)
                        }
                    }
                    is Downloaded -> {
                        broadcastStatus(Downloaded(lastProgress.packId))
                        if (receiver == null) {
                            statusSubject.onNext(R.string.mocha_vibes_stickers_download_success)
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Disposing cancels any downloads still in progress.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null makes the service start-only, so clients cannot bind to it.
        return null
    }
}
