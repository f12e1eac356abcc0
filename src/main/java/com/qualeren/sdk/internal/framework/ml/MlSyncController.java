package com.qualeren.sdk.internal.framework.ml;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import coroutines.CoroutineRunner;
import kotlinx.coroutines.Job;
import proxy.ActivityResultCallback;

public final class MlSyncController implements Feature {
    /**
     * Set to true by InitializeMlSdkAction once the ML SDK has started. The dispatcher is the
     * shared ErrorReporter instance.
     */
    public boolean initialized;
    public final MutableLiveData syncStatusLiveData;
    public final ActivityResultCallback proxyStore;
    public final ErrorReporter dispatcher;

    public MlSyncController(DatabaseHolder proxy, MutableLiveData syncStatusLiveData) {
        this.syncStatusLiveData = syncStatusLiveData;
        proxyStore = new ActivityResultCallback(proxy, 3);
        dispatcher = ErrorReporter.REPORTER;
    }

    /**
     * Starts loading the machine-learning models in the background: a ModelLoader follows the
     * sync status and loads the model files. Returns at once with the loading job.
     */
    public final Job load(Context context) {
        ModelLoader loader = new ModelLoader(context, this);
        return CoroutineRunner.launchTask(continuation -> loader.load((kotlin.coroutines.Continuation) continuation));
    }
}
