/*
 * A reference to SettingsValues' mShouldAddNumbersRow field, readable on any settings instance.
 */
package app.keyboard.session

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal val shouldAddNumbersRow = SettingsValues::mShouldAddNumbersRow
