package com.qualeren.sdk.ml.internal.mapmodel.framework

import android.content.Context
import com.qualeren.sdk.ml.internal.framework.cache.PeriodicFilesLibrary

/** Schedules or cancels the daily download of a map model's files (MapModelFilesDownloadWorker). */
class MapModelFilesLibrary(context: Context) :
    PeriodicFilesLibrary(context, "mapmodel-data-", MapModelFilesDownloadWorker::class.java)
