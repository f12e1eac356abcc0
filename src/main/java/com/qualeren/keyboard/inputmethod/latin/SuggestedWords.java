/*
 * Holds one set of suggestions for the strip: the list shown, the typed word's entry, and whether
 * the typed word is valid or will be auto-corrected. All the index-based getters read
 * suggestedWordInfoList, so rawSuggestions and emojiSuggestions do not count toward size or
 * indexes. Subclasses override isPunctuationSuggestions to mark other kinds of sets.
 */
package com.qualeren.keyboard.inputmethod.latin;

import java.util.ArrayList;
import java.util.List;

/**
 * The words the suggestion strip offers: the typed word first when it is kept, then the
 * dictionary suggestions; emoji suggestions are added by the host.
 */
public class SuggestedWords {
    public static final int INPUT_STYLE_NONE = 0;
    public static final int INPUT_STYLE_TYPING = 1;
    public static final int INPUT_STYLE_PREDICTION = 6;

    /**
     * Shared empty set with style INPUT_STYLE_NONE, returned when there is nothing to suggest.
     */
    public static final SuggestedWords EMPTY = new SuggestedWords(new ArrayList<>(0), null, null,
            false, false, false, INPUT_STYLE_NONE);

    public final ArrayList<SuggestedWordInfo> suggestedWordInfoList;
    /**
     * May be null, as in EMPTY and in the sets InputLogic builds.
     */
    public final ArrayList<SuggestedWordInfo> rawSuggestions;
    /**
     * Null when no word is typed, as in EMPTY and PunctuationSuggestions.
     */
    public final SuggestedWordInfo typedWordInfo;
    public final boolean typedWordValid;
    public final boolean willAutoCorrect;
    public final boolean isObsoleteSuggestions;
    public final int inputStyle;
    /** Emoji for the typed word, filled in by the host before the strip shows the words. */
    public List<SuggestedWordInfo> emojiSuggestions;

    public SuggestedWords(final ArrayList<SuggestedWordInfo> suggestedWordInfoList,
            final ArrayList<SuggestedWordInfo> rawSuggestions, final SuggestedWordInfo typedWordInfo,
            final boolean typedWordValid, final boolean willAutoCorrect,
            final boolean isObsoleteSuggestions, final int inputStyle) {
        this.suggestedWordInfoList = suggestedWordInfoList;
        this.rawSuggestions = rawSuggestions;
        this.typedWordInfo = typedWordInfo;
        this.typedWordValid = typedWordValid;
        this.willAutoCorrect = willAutoCorrect;
        this.isObsoleteSuggestions = isObsoleteSuggestions;
        this.inputStyle = inputStyle;
    }

    public int size() {
        return suggestedWordInfoList.size();
    }

    public boolean isEmpty() {
        return suggestedWordInfoList.isEmpty();
    }

    public SuggestedWordInfo getInfo(final int index) {
        return suggestedWordInfoList.get(index);
    }

    public String getWord(final int index) {
        return suggestedWordInfoList.get(index).word;
    }

    public String getLabel(final int index) {
        // The label is the word itself; no separate display text is kept.
        return suggestedWordInfoList.get(index).word;
    }

    public boolean isPunctuationSuggestions() {
        return false;
    }
}
