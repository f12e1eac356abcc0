/*
 * Bridges SharedPreferences change callbacks to the listeners held in ClientPreferences, passing
 * on only the changed key name.
 */
package com.qualeren.sdk.internal.framework.data;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class PreferenceChangeDispatcher implements SharedPreferences.OnSharedPreferenceChangeListener {

	public final ClientPreferences clientPreferences;

	public PreferenceChangeDispatcher(ClientPreferences clientPreferences) {
		this.clientPreferences = clientPreferences;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		ClientPreferences clientPreferences = this.clientPreferences;
		Intrinsics.checkNotNullParameter(clientPreferences, "this$0");
		// A null key reaches no listener. Android reports a clear() with a null key.
		if (key != null) {
			// Listeners are called in insertion order, on the thread that delivers the preference
			// callback.
			Iterator it = clientPreferences.listeners.iterator();
			while (it.hasNext()) {
				((PreferenceChangeListener) it.next()).onKeyChanged(key);
			}
		}
	}
}
