/*
 * A reference to SettingsValues' mUsePersonalizedDicts field, readable on any settings instance.
 */
package app.keyboard.session

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal val usePersonalizedDicts = SettingsValues::mUsePersonalizedDicts
