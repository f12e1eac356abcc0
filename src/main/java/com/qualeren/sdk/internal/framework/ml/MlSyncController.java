package com.qualeren.sdk.internal.framework.ml;

import androidx.lifecycle.MutableLiveData;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import proxy.ActivityResultCallback;

public final class MlSyncController implements FiltersAdapterFactory {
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
}
