package com.qualeren.sdk.ml.internal.framework;

import activation.ui.e_2;

import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore;

import nm.a_2;

public abstract class ManagedModel {
    public final String name;
    public final PreferencesStore preferences;
    public String storedVersion;
    public boolean initialized;

    /**
     * storedVersion is read from preferences before installFiles runs for this name.
     */
    public ManagedModel(String name, String remoteUrl, String resourceName, FilesLibrary filesLibrary, PreferencesStore preferences) {
        e_2.t(filesLibrary, "filesLibrary");
        e_2.t(preferences, "preferences");
        this.name = name;
        this.preferences = preferences;
        this.storedVersion = this.preferences.getVersion(name);
        filesLibrary.installFiles(name, remoteUrl, resourceName);
    }

    public boolean initialize(a_2 initializeCallback) {
        e_2.t(initializeCallback, "initializeCallback");
        // The version is re-read before the callback runs, so a later deinitialize compares
        // against the version present at this initialization.
        this.storedVersion = this.preferences.getVersion(this.name);
        return this.initialized = ((Boolean)(initializeCallback.invoke())).booleanValue();
    }

    public boolean deinitialize(a_2 deinitializeCallback) {
        e_2.t(deinitializeCallback, "deinitializeCallback");
        // The callback runs, and initialized is cleared, only when e_2.j finds no match between
        // the two versions. The return value reports whether that happened.
        boolean unmatchedV = !e_2.j(this.storedVersion, this.preferences.getVersion(this.name));
        if (unmatchedV) {
            deinitializeCallback.invoke();
            this.initialized = false;
        }
        return unmatchedV;
    }
}
