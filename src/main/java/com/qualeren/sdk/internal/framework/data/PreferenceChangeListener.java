/*
 * Callback that receives the name of each changed preference key from the dispatcher.
 */
package com.qualeren.sdk.internal.framework.data;

public interface PreferenceChangeListener {

	void onKeyChanged(String key);
}
