/*
 * Gives typed access to the SDK's SharedPreferences keys and decodes the stored client config and
 * sync records from JSON with Moshi. Each key is wrapped once in a small typed preference object.
 * A change listener registered at construction forwards each changed key name to the listeners
 * held in this object.
 */
package com.qualeren.sdk.internal.framework.data;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;

import java.util.Iterator;
import java.util.LinkedHashSet;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

public final class ClientPreferences {

	public final JsonAdapter configAdapter;

	public final StringPreference clientConfig;

	public final StringPreference channelOverride;

	public final LongPreference firstRunTime;

	public final LongPreference installTime;

	/**
	 * Receives the name of each changed key from the dispatcher registered in the constructor.
	 * Insertion order is kept.
	 */
	public final LinkedHashSet listeners;

	public final BooleanPreference privateSearchInfo;

	public final BooleanPreference privateSearchOn;

	public final SharedPreferences preferences;

	public final StringPreference userAccessId;

	public final BooleanPreference uiDarkModeState;

	public final JsonAdapter syncPreferenceAdapter;

	public final StringPreference userLocale;

	public ClientPreferences(Moshi moshi, SharedPreferences preferences) {
		this.preferences = preferences;
		configAdapter = moshi.adapter(ApiClientConfig.class);
		syncPreferenceAdapter = moshi.adapter(SyncPreference.class);
		installTime = new LongPreference(preferences, "sdk_install_time");
		firstRunTime = new LongPreference(preferences, "sdk_first_run_time");
		privateSearchOn = new BooleanPreference(preferences, "private_search_on");
		privateSearchInfo = new BooleanPreference(preferences, "private_search_info");
		clientConfig = new StringPreference(preferences, "client_config");
		channelOverride = new StringPreference(preferences, "channel_override");
		userLocale = new StringPreference(preferences, "user_locale");
		userAccessId = new StringPreference(preferences, "user_access_id");
		uiDarkModeState = new BooleanPreference(preferences, "ui_dark_mode_state");
		PreferenceChangeDispatcher preferenceChangeDispatcher = new PreferenceChangeDispatcher(this);
		// The set is created before the dispatcher is registered, so a change that arrives right
		// away finds a non-null set.
		listeners = new LinkedHashSet();
		preferences.registerOnSharedPreferenceChangeListener(preferenceChangeDispatcher);
	}

	/**
	 * Removes every key listed in PreferenceKey.ENTRIES, with one editor and one apply per key.
	 * Keys not in that list are left alone.
	 */
	public final void clearPreferenceKeys() {
		Iterator iterator = PreferenceKey.ENTRIES.iterator();
		while (iterator.hasNext()) {
			PreferenceKey preferenceKey = (PreferenceKey) iterator.next();
			preferences.edit().remove(preferenceKey.key).apply();
		}
	}

	/**
	 * An absent key yields null. An IOException from parsing is rethrown unchecked, while Moshi's
	 * runtime data errors propagate unchanged.
	 */
	public final ApiClientConfig getClientConfig() {
		String value = clientConfig.getValue();
		if (value != null) {
			try {
				return (ApiClientConfig) configAdapter.fromJson(value);
			} catch (java.io.IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
		}
		return null;
	}

	/**
	 * Unlike the client config, any parse failure here is swallowed, so a corrupt record reads the
	 * same as a missing one.
	 */
	public final SyncPreference getSyncPreference(String key) {
		Intrinsics.checkNotNullParameter(key, "key");
		String string = preferences.getString(key, null);
		if (string == null) {
			return null;
		}
		try {
			return (SyncPreference) syncPreferenceAdapter.fromJson(string);
		} catch (Exception unused) {
			return null;
		}
	}
}
