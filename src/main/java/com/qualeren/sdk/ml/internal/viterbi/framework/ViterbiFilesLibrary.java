package com.qualeren.sdk.ml.internal.viterbi.framework;

import android.content.Context;
import android.os.Build;

import androidx.work.b0_2;
import androidx.work.c0_2;
import androidx.work.h_2;
import androidx.work.i_2;

import activation.ui.e_2;

import bm.j_2;

import cm.t_2;
import cm.x_2;

import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import m5.h0_2;

/**
 * Files library that schedules the periodic download of Viterbi model files.
 */
public final class ViterbiFilesLibrary extends FilesLibrary {

    /**
     * This class has no context field of its own; installFiles uses the inherited one.
     */
    public ViterbiFilesLibrary(Context context) {
        super(context);

        e_2.t(context, "context");
    }

    @Override
    public final void installFiles(String bucketName, String bucketUrl, String version) {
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

        // The "viterbi-data-" prefix keeps this work apart from TensorFlow work for the same name.
        // Cancelling only reaches work scheduled under this exact string.
        final String bucketUri = "viterbi-data-".concat(bucketName);
        h0_2 workManager = h0_2.E0(this.context);
        e_2.s(workManager, "getInstance(context)");

        if (disableModel) {
            workManager.A0(bucketUri);
        } else {
            Class workerClass = ViterbiFilesDownloadWorker.class;
            TimeUnit timeUnit = TimeUnit.DAYS;
            // The request repeats every 1 day.
            b0_2 downloadWorkRequestBuilder = new b0_2(workerClass, 1L, timeUnit);

            LinkedHashSet linkedHashSet = new LinkedHashSet();
            // This set is always empty, so no content URI triggers are added.
            Set set = Build.VERSION.SDK_INT >= 24 ? t_2.T1(linkedHashSet) : x_2.a;

            androidx.work.e_2 constraints = new androidx.work.e_2(3, false, false, true, false, -1L, -1L, set);
            downloadWorkRequestBuilder.c.j = constraints;

            b0_2 builder = (b0_2) downloadWorkRequestBuilder.e(2, 30000L, TimeUnit.MILLISECONDS);

            // These three pairs are the only input data the work request carries.
            j_2 modelName = new j_2("MODEL_NAME", bucketName);
            j_2 modelUrl = new j_2("MODEL_FILE_URL", bucketUrl);
            j_2 modelVersion = new j_2("MODEL_VERSION", version);

            j_2[] pairs = new j_2[]{modelName, modelUrl, modelVersion};
            h_2 builder2 = new h_2();
            for (j_2 pair : pairs) {
                String str = (String) pair.a;
                builder2.b(pair.b, str);
            }
            i_2 data = builder2.a();

            builder.c.e = data;

            c0_2 downloadWorkRequest = (c0_2) ((b0_2) builder.a("viterbi-data-" + bucketName)).b();
            workManager.C0(bucketUri, 1, downloadWorkRequest);
        }
    }
}
