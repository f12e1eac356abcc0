package com.qualeren.sdk.ml.internal.tfmodel;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.g_2;

import app.prefs.c_2;
import com.squareup.moshi.JsonReader;

import com.qualeren.sdk.ml.internal.framework.ManagedModel;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore;
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFilesLibrary;

import kotlin.jvm.functions.Function0;

/**
 * Managed model backed by TensorFlow files; its lifecycle calls wrap the caller's callback in a
 * TfModelLoader.
 */
public final class TensorFlowModel extends ManagedModel {
    public final TensorFlowFilesLibrary tensorFlowFilesLibrary;
    public g_2 requestManager;
    public JsonReader.Options fileLoader;
    /**
     * The constructor does not set these three fields, so they stay null until assigned.
     */
    public c_2 downloadCallback;

    public TensorFlowModel(String modelName, String bucketURL, String filePrefix,
                           TensorFlowFilesLibrary tensorFlowFilesLibrary, PreferencesStore preferencesStore) {
        super(modelName, bucketURL, filePrefix, tensorFlowFilesLibrary, preferencesStore);

        Intrinsics.checkNotNullParameter(tensorFlowFilesLibrary, "tensorFlowFilesLibrary");
        Intrinsics.checkNotNullParameter(preferencesStore, "preferences");

        this.tensorFlowFilesLibrary = tensorFlowFilesLibrary;
    }

    @Override
    public final boolean initialize(final Function0 initializeCallback) {
        Intrinsics.checkNotNullParameter(initializeCallback, "initializeCallback");
        // Loader kind 0 is for initialize and 1 for deinitialize; the two values must stay
        // distinct.
        return super.initialize(new TfModelLoader(this, initializeCallback, 0));
    }

    @Override
    public final boolean deinitialize(final Function0 deinitializeCallback) {
        Intrinsics.checkNotNullParameter(deinitializeCallback, "deinitializeCallback");
        return super.deinitialize(new TfModelLoader(this, deinitializeCallback, 1));
    }
}
