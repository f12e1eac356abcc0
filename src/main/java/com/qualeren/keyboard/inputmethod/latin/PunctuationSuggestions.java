/*
 * Suggestions made of punctuation marks, passed to SuggestedWords with no typed word;
 * isPunctuationSuggestions returning true is how a holder of SuggestedWords tells them apart from
 * word suggestions.
 */
package com.qualeren.keyboard.inputmethod.latin;

import java.util.ArrayList;

/**
 * The punctuation marks offered when nothing is being typed.
 */
public final class PunctuationSuggestions extends SuggestedWords {
    public PunctuationSuggestions(final ArrayList<SuggestedWordInfo> punctuations,
            final ArrayList<SuggestedWordInfo> rawSuggestions, final boolean typedWordValid,
            final boolean willAutoCorrect, final boolean isObsoleteSuggestions, final int inputStyle) {
        super(punctuations, rawSuggestions, null, typedWordValid, willAutoCorrect,
                isObsoleteSuggestions, inputStyle);
    }

    @Override
    public boolean isPunctuationSuggestions() {
        return true;
    }
}
