package com.qualeren.keyboard.inputmethod.latin;

import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A source of words: looks words up and suggests completions for what is being typed.
 */
public abstract class Dictionary {
    public static final int NOT_A_PROBABILITY = -1;

    /** Stands for suggestions that come from no dictionary (punctuation, emoji). */
    public static final Dictionary DICTIONARY_HARDCODED = new PhonyDictionary("hardcoded");

    public final String mDictType;
    public final Locale locale;

    public Dictionary(final String dictType, final Locale locale) {
        this.mDictType = dictType;
        this.locale = locale;
    }

    /**
     * Suggestions for the typed word after the previous words, or null when there are none.
     */
    public abstract ArrayList<SuggestedWordInfo> getSuggestions(ComposedData composedData,
            NgramContext ngramContext, long proximityInfoHandle,
            SettingsValuesForSuggestion settingsValuesForSuggestion, int sessionId,
            float weightForLocale, float[] inOutWeightOfLangModelVsSpatialModel);

    public abstract boolean isValidWord(String word);

    /** The word's frequency, or NOT_A_PROBABILITY when it is not in the dictionary. */
    public int getFrequency(final String word) {
        return NOT_A_PROBABILITY;
    }

    public boolean contains(final String word) {
        return getFrequency(word) != NOT_A_PROBABILITY || isValidWord(word);
    }

    public void close() {
    }

    public boolean hasEntries() {
        return true;
    }

    /** A dictionary with no words, used to tag hard-coded suggestions. */
    static final class PhonyDictionary extends Dictionary {
        PhonyDictionary(final String type) {
            super(type, null);
        }

        @Override
        public ArrayList<SuggestedWordInfo> getSuggestions(final ComposedData composedData,
                final NgramContext ngramContext, final long proximityInfoHandle,
                final SettingsValuesForSuggestion settingsValuesForSuggestion, final int sessionId,
                final float weightForLocale, final float[] inOutWeightOfLangModelVsSpatialModel) {
            return null;
        }

        @Override
        public boolean isValidWord(final String word) {
            return false;
        }

        @Override
        public boolean hasEntries() {
            return false;
        }
    }
}
