/*
 * Base for models that track a version string in preferences. Construction installs files,
 * initialize snapshots the version and loads, and deinitialize tears down only when that version
 * has since changed.
 */
package com.qualeren.sdk.ml.internal.framework;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore;

import kotlin.jvm.functions.Function0;

public abstract class ManagedModel {
    public final String name;
    public final PreferencesStore preferences;
    public String storedVersion;
    public boolean initialized;

    public ManagedModel(String name, String remoteUrl, String resourceName, FilesLibrary filesLibrary, PreferencesStore preferences) {
        Intrinsics.checkNotNullParameter(filesLibrary, "filesLibrary");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.name = name;
        this.preferences = preferences;
        // A null name fails here, since getVersion rejects it.
        this.storedVersion = this.preferences.getVersion(name);
        filesLibrary.installFiles(name, remoteUrl, resourceName);
    }

    public boolean initialize(Function0 initializeCallback) {
        Intrinsics.checkNotNullParameter(initializeCallback, "initializeCallback");
        this.storedVersion = this.preferences.getVersion(this.name);
        // The callback must return a Boolean; its value becomes both initialized and the result.
        return this.initialized = ((Boolean)(initializeCallback.invoke())).booleanValue();
    }

    public boolean deinitialize(Function0 deinitializeCallback) {
        Intrinsics.checkNotNullParameter(deinitializeCallback, "deinitializeCallback");
        // Example: with snapshot "3" and stored "4" the callback runs and true returns; two nulls
        // count as equal. storedVersion is not refreshed here, so later calls keep returning true
        // until initialize runs again.
        boolean unmatchedV = !Intrinsics.areEqual(this.storedVersion, this.preferences.getVersion(this.name));
        if (unmatchedV) {
            deinitializeCallback.invoke();
            this.initialized = false;
        }
        return unmatchedV;
    }
}
