package com.qualeren.keyboard.inputmethod.latin;

/**
 * The words before the one being typed, newest first.
 */
public class NgramContext {
    public static final int MAX_PREV_WORD_COUNT = 3;

    /** One previous word, or the marker for the beginning of a sentence. */
    public static final class WordInfo {
        public static final WordInfo BEGINNING_OF_SENTENCE = new WordInfo(true);

        public final CharSequence word;
        public final boolean isBeginningOfSentence;

        public WordInfo(final CharSequence word) {
            this.word = word;
            this.isBeginningOfSentence = false;
        }

        private WordInfo(final boolean isBeginningOfSentence) {
            this.word = "";
            this.isBeginningOfSentence = isBeginningOfSentence;
        }
    }

    public static final NgramContext BEGINNING_OF_SENTENCE =
            new NgramContext(MAX_PREV_WORD_COUNT, WordInfo.BEGINNING_OF_SENTENCE);
    public static final NgramContext EMPTY = new NgramContext(MAX_PREV_WORD_COUNT);

    public final int maxPrevWordCount;
    public final WordInfo[] prevWordsInfo;
    public final int prevWordsCount;

    public NgramContext(final int maxPrevWordCount, final WordInfo... prevWordsInfo) {
        this.maxPrevWordCount = maxPrevWordCount;
        this.prevWordsInfo = prevWordsInfo;
        this.prevWordsCount = prevWordsInfo.length;
    }

    /** The context after the word: it becomes the newest previous word. */
    public NgramContext getNextNgramContext(final WordInfo wordInfo) {
        final int count = Math.min(maxPrevWordCount, prevWordsCount + 1);
        final WordInfo[] next = new WordInfo[count];
        next[0] = wordInfo;
        System.arraycopy(prevWordsInfo, 0, next, 1, count - 1);
        return new NgramContext(maxPrevWordCount, next);
    }

    /** The newest previous word, or null at the start of a sentence or text. */
    public CharSequence getPrevWord() {
        if (prevWordsCount == 0 || prevWordsInfo[0].isBeginningOfSentence) return null;
        return prevWordsInfo[0].word;
    }
}
