/*
 * Carries the one setting that a dictionary lookup reads: whether potentially offensive words are
 * blocked.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

/**
 * The settings a dictionary lookup needs.
 */
public final class SettingsValuesForSuggestion {
    public final boolean mBlockPotentiallyOffensive;

    public SettingsValuesForSuggestion(final boolean blockPotentiallyOffensive) {
        mBlockPotentiallyOffensive = blockPotentiallyOffensive;
    }
}
