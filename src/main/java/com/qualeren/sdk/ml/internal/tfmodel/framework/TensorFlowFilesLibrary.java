/*
 * Schedules or cancels a daily background download of a TensorFlow model's files through
 * WorkManager. installFiles takes one of two paths, chosen by the model name. Names on a fixed
 * list only cancel the unique work named "tensorflow-data-" plus the name. Every other name
 * enqueues a periodic request under that same unique name. The request carries the name, URL and
 * version as input data for TensorFlowFilesDownloadWorker, and it runs only on an unmetered
 * network when the battery is not low.
 */
package com.qualeren.sdk.ml.internal.tfmodel.framework;

import androidx.work.ExistingPeriodicWorkPolicy;
import android.content.Context;
import android.os.Build;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import java.util.Set;

import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import androidx.work.WorkManager;

public final class TensorFlowFilesLibrary extends FilesLibrary {
    public final Context context;

    public TensorFlowFilesLibrary(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    @Override
    public final void installFiles(String modelFileName, String bucketUrl, String modelVersion) {
        // Becomes true only for the names listed below; any other name, including one never seen
        // before, falls through to scheduling a download.
        boolean disableModel = false;
        // These models are not downloaded; any scheduled download of them is cancelled
        switch (modelFileName) {
            case "trends":
            case "hilo-mapmodel":
            case "higo-mapmodel":
            case "topics-hi":
            case "buying-sentiment":
                disableModel = true;
                break;
            default:
                break;
        }

        // Unique work name for this model, for example "topics-en" gives
        // "tensorflow-data-topics-en"; cancelling and scheduling both use it, so they always
        // address the same job.
        String bucketUri = "tensorflow-data-".concat(modelFileName);
        WorkManager workManager = WorkManager.getInstance(super.context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");

        if (disableModel) {
            workManager.cancelUniqueWork(bucketUri);
        } else {
            Class workerClass = TensorFlowFilesDownloadWorker.class;
            TimeUnit timeUnit = TimeUnit.DAYS;
            // Runs at most once per one-day period; WorkManager chooses the exact time within each
            // period.
            WorkRequest.Builder downloadWorkRequestBuilder = new PeriodicWorkRequest.Builder(workerClass, 1L, timeUnit);

            LinkedHashSet contentUriTriggers = new LinkedHashSet();
            Set toSet = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(contentUriTriggers) : kotlin.collections.SetsKt.emptySet();

            // A run is deferred until both conditions hold, so a device that stays on mobile data
            // or low battery does not download.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).setRequiresBatteryNotLow(true).build();
            downloadWorkRequestBuilder.setConstraints(constraints);

            // A failed run is retried with a linearly growing delay that starts at 30000 ms: 30 s,
            // then 60 s, then 90 s, and so on.
            WorkRequest.Builder apply = (PeriodicWorkRequest.Builder) downloadWorkRequestBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS);

            Pair modelName = new Pair("MODEL_NAME", modelFileName);
            Pair modelUrl = new Pair("MODEL_FILE_URL", bucketUrl);
            Pair modelVersion1 = new Pair("MODEL_VERSION", modelVersion);

            Pair[] pairs = new Pair[]{modelName, modelUrl, modelVersion1};
            Data.Builder builder = new Data.Builder();
            // Copies the three key/value pairs into the worker's input Data under the keys
            // MODEL_NAME, MODEL_FILE_URL and MODEL_VERSION.
            for (Pair pair : pairs) {
                String str = (String) pair.getFirst();
                builder.put(str, pair.getSecond());
            }
            Data data = builder.build();

            apply.setInputData(data);

            PeriodicWorkRequest downloadWorkRequest = (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) apply.addTag("tensorflow-data-" + modelFileName)).build();
            // REPLACE cancels any job already queued under this name, so calling again with a new
            // version or URL restarts the schedule with the new input.
            workManager.enqueueUniquePeriodicWork(bucketUri, ExistingPeriodicWorkPolicy.REPLACE, downloadWorkRequest);
        }
    }
}
