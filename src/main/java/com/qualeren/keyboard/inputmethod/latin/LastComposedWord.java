package com.qualeren.keyboard.inputmethod.latin;

/**
 * The word last committed from the composing text: what was typed and what was committed (a
 * picked suggestion may differ from the typed word).
 */
public final class LastComposedWord {
    public static final LastComposedWord NOT_A_COMPOSED_WORD = new LastComposedWord("", "", "");

    public final String mTypedWord;
    public final CharSequence mCommittedWord;
    public final String mSeparatorString;

    public LastComposedWord(final String typedWord, final CharSequence committedWord,
            final String separatorString) {
        mTypedWord = typedWord;
        mCommittedWord = committedWord;
        mSeparatorString = separatorString;
    }
}
