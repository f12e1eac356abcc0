package com.qualeren.keyboard.inputmethod.latin.common;

/**
 * What is being composed: the typed word and whether it was a swipe or starts with a capital.
 */
public final class ComposedData {
    public final String mTypedWord;
    public final boolean mIsBatchMode;
    public final boolean mIsCapitalized;

    public ComposedData(final String typedWord, final boolean isBatchMode) {
        mTypedWord = typedWord;
        mIsBatchMode = isBatchMode;
        mIsCapitalized = typedWord != null && !typedWord.isEmpty()
                && Character.isUpperCase(typedWord.codePointAt(0));
    }
}
