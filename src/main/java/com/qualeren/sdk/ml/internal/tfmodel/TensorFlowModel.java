package com.qualeren.sdk.ml.internal.tfmodel;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.g_2;

import com.qualeren.sdk.ml.internal.framework.SessionHelper;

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
    public SessionHelper fileLoader;
    /**
     * The constructor does not set these three fields, so they stay null until assigned.
     */
    public CategoriesCallback downloadCallback;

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

    /** Whether the model files are loaded. */
    public final boolean isLoaded() {
        return initialized;
    }

    /** Releases the loaded model when a newer version has been stored since it was loaded. */
    public final boolean touch(Function0 callback) {
        return deinitialize(callback);
    }

    /** Loads the model files; false when some are missing. */
    public final boolean load(Function0 callback) {
        return initialize(callback);
    }

    /** The word indices (topics.json): its map a gives each word's index. */
    public final g_2 getVocabulary() {
        return requestManager;
    }

    /** The category labels (categories.json). */
    public final CategoriesCallback getLabels() {
        return downloadCallback;
    }

    /** Runs the loaded model; null until it is loaded. */
    public final TfRunner getRunner() {
        CategoriesCallback labels = downloadCallback;
        if (fileLoader == null || labels == null || labels.getCategories() == null) {
            return null;
        }
        return new TfRunner(fileLoader, labels.getCategories().size());
    }
}
