/*
 * Wraps one SharedPreferences key as a nullable Long, where null means the key is absent.
 */
package com.qualeren.sdk.internal.framework.data;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class LongPreference {

	public final String key;

	public final SharedPreferences preferences;

	public LongPreference(SharedPreferences sharedPreferences, String key) {
		Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
		preferences = sharedPreferences;
		this.key = key;
	}

	public final Long getValue() {
		SharedPreferences sharedPreferences = preferences;
		String key = this.key;
		// The contains check separates "absent" from a stored 0, which getLong alone would return
		// in both cases.
		if (sharedPreferences.contains(key)) {
			return Long.valueOf(sharedPreferences.getLong(key, 0L));
		}
		return null;
	}

	/**
	 * Null is written as 0 instead of removing the key, so getValue afterwards returns 0, not
	 * null.
	 */
	public final void setValue(Long value) {
		SharedPreferences.Editor editor = preferences.edit();
		long longValue = 0;
		if (value != null) {
			longValue = value.longValue();
		}
		editor.putLong(key, longValue).apply();
	}
}
