/*
 * Holds one candidate word for the suggestion strip, with its score, source dictionary and a kind
 * packed together with flags into one int; getKind and isKindOf read the kind from the low eight
 * bits.
 */
package com.qualeren.keyboard.inputmethod.latin;

/**
 * One suggested word with its score, kind and the dictionary it came from.
 */
public class SuggestedWordInfo {
    public static final int KIND_TYPED = 0;
    public static final int KIND_CORRECTION = 1;
    public static final int KIND_COMPLETION = 2;
    public static final int KIND_HARDCODED = 5;
    public static final int KIND_SHORTCUT = 7;
    public static final int KIND_PREDICTION = 8;
    /**
     * The kind sits in the low eight bits and flags above them: 0x107 & 0xFF gives 7, which is
     * KIND_SHORTCUT.
     */
    public static final int KIND_MASK_KIND = 0xFF;

    /**
     * Value for mIndexOfTouchPointOfSecondWord when there is no such index.
     */
    public static final int NOT_AN_INDEX = -1;

    public final String word;
    public final String mPrevWordsContext;
    public final int mScore;
    public final int mKindAndFlags;
    public final Dictionary mSourceDict;
    public final int mIndexOfTouchPointOfSecondWord;
    public final int mAutoCommitFirstWordConfidence;

    public SuggestedWordInfo(final String word, final String prevWordsContext, final int score,
            final int kindAndFlags, final Dictionary sourceDict,
            final int indexOfTouchPointOfSecondWord, final int autoCommitFirstWordConfidence) {
        this.word = word;
        this.mPrevWordsContext = prevWordsContext;
        this.mScore = score;
        this.mKindAndFlags = kindAndFlags;
        this.mSourceDict = sourceDict;
        this.mIndexOfTouchPointOfSecondWord = indexOfTouchPointOfSecondWord;
        this.mAutoCommitFirstWordConfidence = autoCommitFirstWordConfidence;
    }

    public SuggestedWordInfo(final String word, final int score, final int kindAndFlags,
            final Dictionary sourceDict, final int indexOfTouchPointOfSecondWord,
            final int autoCommitFirstWordConfidence) {
        // Uses an empty string as the previous-words context.
        this(word, "", score, kindAndFlags, sourceDict, indexOfTouchPointOfSecondWord,
                autoCommitFirstWordConfidence);
    }

    public String getWord() {
        return word;
    }

    public int getKind() {
        // Flag bits are masked off, so isKindOf compares kinds alone.
        return mKindAndFlags & KIND_MASK_KIND;
    }

    public boolean isKindOf(final int kind) {
        return getKind() == kind;
    }

    @Override
    public String toString() {
        // Returns only the word, without its score or kind.
        return word;
    }
}
