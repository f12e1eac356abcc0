/*
 * Schedules or cancels a daily background download of Viterbi model files through WorkManager.
 * installFiles checks the bucket name against a fixed list. A listed name only cancels the unique
 * work named "viterbi-data-" plus the name. Any other name enqueues a periodic
 * ViterbiFilesDownloadWorker request under that same name, carrying the name, URL and version as
 * input data and replacing any earlier request.
 */
package com.qualeren.sdk.ml.internal.viterbi.framework;

import androidx.work.ExistingPeriodicWorkPolicy;
import android.content.Context;
import android.os.Build;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import java.util.Set;

import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import androidx.work.WorkManager;

/**
 * Files library that schedules the periodic download of Viterbi model files.
 */
public final class ViterbiFilesLibrary extends FilesLibrary {

    public ViterbiFilesLibrary(Context context) {
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void installFiles(String bucketName, String bucketUrl, String version) {
        // Set only for the names below; an unrecognised name is treated as downloadable.
        boolean disableModel = false;
        // These models are not downloaded; any scheduled download of them is cancelled
        switch (bucketName) {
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

        // Unique work name, for example "trends" gives "viterbi-data-trends"; the cancel and
        // enqueue paths share it, so they act on one job per bucket.
        final String bucketUri = "viterbi-data-".concat(bucketName);
        // The context comes from the FilesLibrary base class, since this class stores none of its
        // own.
        WorkManager workManager = WorkManager.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");

        if (disableModel) {
            workManager.cancelUniqueWork(bucketUri);
        } else {
            Class workerClass = ViterbiFilesDownloadWorker.class;
            TimeUnit timeUnit = TimeUnit.DAYS;
            // One-day repeat interval; WorkManager fixes the actual run time within each day-long
            // period.
            PeriodicWorkRequest.Builder downloadWorkRequestBuilder = new PeriodicWorkRequest.Builder(workerClass, 1L, timeUnit);

            LinkedHashSet linkedHashSet = new LinkedHashSet();
            Set set = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(linkedHashSet) : kotlin.collections.SetsKt.emptySet();

            // Waits for an unmetered network and a battery that is not low, so on mobile data the
            // download is postponed until Wi-Fi or a similar network is available.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).setRequiresBatteryNotLow(true).build();
            downloadWorkRequestBuilder.setConstraints(constraints);

            // Retries after failure with a linear backoff from 30000 ms: 30 s, 60 s, 90 s, and so
            // on.
            PeriodicWorkRequest.Builder builder = (PeriodicWorkRequest.Builder) downloadWorkRequestBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS);

            Pair modelName = new Pair("MODEL_NAME", bucketName);
            Pair modelUrl = new Pair("MODEL_FILE_URL", bucketUrl);
            Pair modelVersion = new Pair("MODEL_VERSION", version);

            Pair[] pairs = new Pair[]{modelName, modelUrl, modelVersion};
            Data.Builder builder2 = new Data.Builder();
            // Puts each pair into the input Data, with its first element as the key and its second
            // as the value.
            for (Pair pair : pairs) {
                String str = (String) pair.getFirst();
                builder2.put(str, pair.getSecond());
            }
            Data data = builder2.build();

            builder.setInputData(data);

            PeriodicWorkRequest downloadWorkRequest = (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) builder.addTag("viterbi-data-" + bucketName)).build();
            // With REPLACE, an existing job under this name is cancelled and the new request,
            // carrying the new version and URL, takes its place.
            workManager.enqueueUniquePeriodicWork(bucketUri, ExistingPeriodicWorkPolicy.REPLACE, downloadWorkRequest);
        }
    }
}
