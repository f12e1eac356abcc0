/*
 * Wraps one SharedPreferences key as a nullable String.
 */
package com.qualeren.sdk.internal.framework.data;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class StringPreference {

	public final String key;

	public final SharedPreferences preferences;

	public StringPreference(SharedPreferences preferences, String key) {
		Intrinsics.checkNotNullParameter(preferences, "preferences");
		this.preferences = preferences;
		this.key = key;
	}

	public final String getValue() {
		// An absent key reads as null.
		return preferences.getString(key, null);
	}

	public final void setValue(String value) {
		// Android treats putString with null as a removal, so getValue then returns null again.
		preferences.edit().putString(key, value).apply();
	}
}
