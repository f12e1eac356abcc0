package com.qualeren.sdk.ml.internal.tfmodel.framework;

import android.content.Context;
import android.os.Build;

import androidx.work.b0_2;
import androidx.work.c0_2;
import androidx.work.h_2;
import androidx.work.i0_2;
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
 * Schedules or cancels a daily background download of one TensorFlow model's files, keyed by model
 * name.
 */
public final class TensorFlowFilesLibrary extends FilesLibrary {
    public final Context context;

    public TensorFlowFilesLibrary(Context context) {
        super(context);
        e_2.t(context, "context");

        this.context = context;
    }

    @Override
    public final void installFiles(String modelFileName, String bucketUrl, String modelVersion) {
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

        // The "tensorflow-data-" prefix keeps this work apart from "viterbi-data-" work for the
        // same model name. Cancel and schedule both use this name.
        String bucketUri = "tensorflow-data-".concat(modelFileName);
        h0_2 workManager = h0_2.E0(super.context);
        e_2.s(workManager, "getInstance(context)");

        if (disableModel) {
            workManager.A0(bucketUri);
        } else {
            Class workerClass = TensorFlowFilesDownloadWorker.class;
            TimeUnit timeUnit = TimeUnit.DAYS;
            // The request repeats every 1 day.
            i0_2 downloadWorkRequestBuilder = new b0_2(workerClass, 1L, timeUnit);

            LinkedHashSet contentUriTriggers = new LinkedHashSet();
            // This set is always empty, so no content URI triggers are added.
            Set toSet = Build.VERSION.SDK_INT >= 24 ? t_2.T1(contentUriTriggers) : x_2.a;

            androidx.work.e_2 constraints = new androidx.work.e_2(3, false, false, true, false, -1L, -1L, toSet);
            downloadWorkRequestBuilder.c.j = constraints;

            i0_2 apply = (b0_2) downloadWorkRequestBuilder.e(2, 30000L, TimeUnit.MILLISECONDS);

            // These three pairs are the only input data the work request carries.
            j_2 modelName = new j_2("MODEL_NAME", modelFileName);
            j_2 modelUrl = new j_2("MODEL_FILE_URL", bucketUrl);
            j_2 modelVersion1 = new j_2("MODEL_VERSION", modelVersion);

            j_2[] pairs = new j_2[]{modelName, modelUrl, modelVersion1};
            h_2 builder = new h_2();
            for (j_2 pair : pairs) {
                String str = (String) pair.a;
                builder.b(pair.b, str);
            }
            i_2 data = builder.a();

            apply.c.e = data;

            c0_2 downloadWorkRequest = (c0_2) ((b0_2) apply.a("tensorflow-data-" + modelFileName)).b();
            workManager.C0(bucketUri, 1, downloadWorkRequest);
        }
    }
}
