/*
 * Wraps one SharedPreferences key as a nullable Boolean, where null means the key has never been
 * stored.
 */
package com.qualeren.sdk.internal.framework.data;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanPreference {

	public final String key;

	public final SharedPreferences preferences;

	public BooleanPreference(SharedPreferences sharedPreferences, String key) {
		Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
		this.preferences = sharedPreferences;
		this.key = key;
	}

	public final Boolean getValue() {
		SharedPreferences sharedPreferences = this.preferences;
		String key = this.key;
		// The contains check is what separates "absent" from a stored false, because getBoolean
		// alone would return false for both.
		if (sharedPreferences.contains(key)) {
			return Boolean.valueOf(sharedPreferences.getBoolean(key, false));
		}
		return null;
	}

	public final void setValue(Boolean value) {
		// Null is written as false instead of removing the key, so after setValue(null) getValue
		// returns false, not null.
		this.preferences.edit().putBoolean(this.key, value != null ? value.booleanValue() : false).apply();
	}
}
