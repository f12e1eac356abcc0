/*
 * A reference to SettingsValues' mSuggestionsEnabledPerUserSettings field, readable on any
 * instance.
 */
package app.keyboard.session

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal val suggestionsEnabledPerUserSettings = SettingsValues::mSuggestionsEnabledPerUserSettings
