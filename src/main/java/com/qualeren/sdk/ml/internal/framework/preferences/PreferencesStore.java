/*
 * Reads model version strings from shared preferences. getVersion looks up the name plus -version,
 * so bandit reads bandit-version, and it returns null when no entry exists.
 */
package com.qualeren.sdk.ml.internal.framework.preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;


public final class PreferencesStore {
    public final SharedPreferences sharedPreferences;

    public PreferencesStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public final String getVersion(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this.sharedPreferences.getString(name.concat("-version"), null);
    }
}
