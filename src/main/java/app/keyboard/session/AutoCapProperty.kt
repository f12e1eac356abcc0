/*
 * A reference to SettingsValues' mAutoCap field, readable on any settings instance.
 */
package app.keyboard.session

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal val autoCap = SettingsValues::mAutoCap
