/*
 * Loads one language's spacing and punctuation rules from Android resources into sorted code point
 * arrays, so membership checks can use binary search. It also reads the sentence separator and
 * abbreviation marker, whether the language uses spaces and whether the locale is English or
 * German, and it builds the punctuation suggestion list. A second constructor copies every field
 * from an existing instance but uses other word separators.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.res.Resources;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.inputmethod.annotations.UsedForTesting;
import com.qualeren.keyboard.inputmethod.keyboard.internal.MoreKeySpec;
import com.qualeren.keyboard.inputmethod.latin.Dictionary;
import com.qualeren.keyboard.inputmethod.latin.PunctuationSuggestions;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.common.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Spacing and punctuation rules loaded from the resources of the current language.
 */
public final class SpacingAndPunctuations {
    /**
     * Each of the six code point arrays must stay sorted ascending, because lookups use
     * Arrays.binarySearch, which gives undefined results on unsorted input.
     */
    public final int[] mSymbolsPrecededBySpace;
    public final int[] mSymbolsFollowedBySpace;
    public final int[] mSymbolsClusteringTogether;
    public final int[] mWordConnectors;
    public final int[] mWordSeparators;
    public final int[] mSentenceTerminators;
    public final PunctuationSuggestions mPunctuationSuggestions;
    /**
     * The separator and the marker are integer resources used as code points.
     */
    public final int mSentenceSeparator;
    public final int mAbbreviationMarker;
    /**
     * Holds exactly two code points, the separator followed by a space; if the separator resource
     * were '.', this would be ". ".
     */
    public final String mSentenceSeparatorAndSpace;
    public final boolean mCurrentLanguageHasSpaces;
    public final boolean mIsEnglishLanguage;
    public final boolean mIsGermanLanguage;

    public SpacingAndPunctuations(final Resources res) {
        mSymbolsPrecededBySpace = StringUtils.toSortedCodePointArray(
                res.getString(R.string.mocha_symbols_preceded_by_space));
        mSymbolsFollowedBySpace = StringUtils.toSortedCodePointArray(
                res.getString(R.string.mocha_symbols_followed_by_space));
        mSymbolsClusteringTogether = StringUtils.toSortedCodePointArray(
                res.getString(R.string.mocha_symbols_clustering_together));
        mWordConnectors = StringUtils.toSortedCodePointArray(
                res.getString(R.string.mocha_symbols_word_connectors));
        mWordSeparators = StringUtils.toSortedCodePointArray(
                res.getString(R.string.mocha_symbols_word_separators));
        mSentenceTerminators = StringUtils.toSortedCodePointArray(
                res.getString(R.string.mocha_symbols_sentence_terminators));
        mSentenceSeparator = res.getInteger(R.integer.mocha_sentence_separator);
        mAbbreviationMarker = res.getInteger(R.integer.mocha_abbreviation_marker);
        mSentenceSeparatorAndSpace = new String(new int[]{mSentenceSeparator, 32 /* space */},
                0 /* offset */, 2 /* length */);
        mCurrentLanguageHasSpaces = res.getBoolean(R.bool.mocha_current_language_has_spaces);
        // Only the language part of the locale is compared, so English or German in any region
        // matches.
        final Locale locale = res.getConfiguration().locale;
        mIsEnglishLanguage = Locale.ENGLISH.getLanguage().equals(locale.getLanguage());
        mIsGermanLanguage = Locale.GERMAN.getLanguage().equals(locale.getLanguage());
        String[] suggestedPunctuations = MoreKeySpec.splitKeySpecs(res.getString(R.string.mocha_suggested_punctuations));
        // A null or an empty split both give an empty suggestion list, built with the same flags
        // as the filled list.
        if (suggestedPunctuations == null || suggestedPunctuations.length == 0) {
            mPunctuationSuggestions = new PunctuationSuggestions(new ArrayList<>(0), null, false, false, false, 0);
        } else {
            // Every suggested punctuation becomes a top-scored suggestion.
            ArrayList<SuggestedWordInfo> punctuationList = new ArrayList<>(suggestedPunctuations.length);
            for (String punctuation : suggestedPunctuations) {
                // Integer.MAX_VALUE is the largest int, so no other score can exceed it. The
                // suggestions keep the order in which they appear in the resource.
                punctuationList.add(new SuggestedWordInfo(punctuation, Integer.MAX_VALUE, 5,
                        Dictionary.DICTIONARY_HARDCODED, -1, -1));
            }
            mPunctuationSuggestions = new PunctuationSuggestions(punctuationList, null, false, false, false, 0);
        }
    }

    public boolean isWordConnector(final int codePoint) {
        // binarySearch returns a negative insertion point when the code point is absent, so any
        // result of zero or more means it was found.
        return Arrays.binarySearch(mWordConnectors, codePoint) >= 0;
    }

    // Whether the code point is a word separator
    public boolean isWordSeparator(final int code) {
        return Arrays.binarySearch(mWordSeparators, code) >= 0;
    }

    /**
     * Shares every array and value with source except the word separators. wordSeparators must be
     * sorted ascending for isWordSeparator to work.
     */
    @UsedForTesting
    public SpacingAndPunctuations(final SpacingAndPunctuations source, final int[] wordSeparators) {
        mSymbolsPrecededBySpace = source.mSymbolsPrecededBySpace;
        mSymbolsFollowedBySpace = source.mSymbolsFollowedBySpace;
        mSymbolsClusteringTogether = source.mSymbolsClusteringTogether;
        mWordConnectors = source.mWordConnectors;
        mWordSeparators = wordSeparators;
        mSentenceTerminators = source.mSentenceTerminators;
        mPunctuationSuggestions = source.mPunctuationSuggestions;
        mSentenceSeparator = source.mSentenceSeparator;
        mAbbreviationMarker = source.mAbbreviationMarker;
        mSentenceSeparatorAndSpace = source.mSentenceSeparatorAndSpace;
        mCurrentLanguageHasSpaces = source.mCurrentLanguageHasSpaces;
        mIsEnglishLanguage = source.mIsEnglishLanguage;
        mIsGermanLanguage = source.mIsGermanLanguage;
    }
}
