/*
 * A reference to SettingsValues' mBlockPotentiallyOffensive field, readable on any settings
 * instance.
 */
package app.keyboard.session

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal val blockPotentiallyOffensive = SettingsValues::mBlockPotentiallyOffensive
