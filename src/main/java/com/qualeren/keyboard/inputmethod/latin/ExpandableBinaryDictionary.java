/*
 * An in-memory word store. It keeps a unigram map of word to frequency and, for each previous
 * word, a map of the words that followed it. A reload clears both maps and calls the subclass's
 * open2() under the write lock. Lookups reload if the contents are marked stale and then read
 * under the read lock. Learning from typed words is queued on a background executor named after
 * the dictionary, and those tasks take the write lock themselves. The nested tasks wrap a lock
 * around a task, log the words, or learn a committed phrase.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import com.qualeren.keyboard.inputmethod.annotations.UsedForTesting;
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;
import com.qualeren.keyboard.inputmethod.latin.utils.ExecutorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import android.util.Log;

/**
 * A dictionary kept in memory that can grow while the keyboard runs: words with frequencies
 * (0..255) and, for each word, the words seen after it. Subclasses fill it in open2() and may
 * keep it in a file. Updates run on the dictionary's own background executor.
 */
public abstract class ExpandableBinaryDictionary extends Dictionary {
    /**
     * Every frequency stored by the add and update methods is capped at this value.
     */
    public static final int MAX_FREQUENCY = 255;
    /** How many suggestions one lookup returns at most. */
    public static final int MAX_RESULTS = 18;

    public final Context context;
    public final String dictName;
    public final File dictFile;
    /**
     * Guards both unigrams and ngrams: readers take the read lock, and reload and learning take
     * the write lock.
     */
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    protected final HashMap<String, Integer> unigrams = new HashMap<>();
    /**
     * The outer key is a previous word and the inner map holds the frequencies of the words that
     * followed it.
     */
    protected final HashMap<String, HashMap<String, Integer>> ngrams = new HashMap<>();
    /**
     * Starts true, so the first lookup or the constructor of a subclass loads the words.
     */
    private final AtomicBoolean needsToReload = new AtomicBoolean(true);

    public ExpandableBinaryDictionary(final Context context, final Locale locale, final File dictFile,
            final String dictNamePrefix, final String dictType) {
        super(dictType, locale);
        this.context = context;
        this.dictFile = dictFile;
        // For example, prefix "main" and locale en_US give "main.en_US". This name selects the
        // background executor.
        this.dictName = dictNamePrefix + "." + (locale == null ? "" : locale.toString());
    }

    /** Loads the initial words; called under the write lock by reloadDictionaryIfRequired(). */
    protected abstract void open2();

    /** Marks the contents stale, so the next use loads them again. */
    public void setNeedsToReload() {
        needsToReload.set(true);
    }

    public void reloadDictionaryIfRequired() {
        // getAndSet clears the flag atomically, so each stale mark triggers only one load, even if
        // several threads call this at once.
        if (!needsToReload.getAndSet(false)) return;
        readWriteLock.writeLock().lock();
        try {
            // Both maps are cleared first because the add methods keep the larger of the old and
            // new frequencies, which would otherwise merge old counts into the reload.
            unigrams.clear();
            ngrams.clear();
            open2();
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * Keeps the higher frequency and caps it at 255. For example, an old value of 200 with a new
     * 150 stays 200, and a new 300 becomes 255. A null or empty word is ignored.
     */
    public void addUnigramEntry(final String word, final int frequency) {
        if (word == null || word.isEmpty()) return;
        final Integer old = unigrams.get(word);
        unigrams.put(word, Math.min(MAX_FREQUENCY, Math.max(frequency, old == null ? 0 : old)));
    }

    /**
     * The caller must hold the write lock or be loading. The inner map is created on first use,
     * and the same keep-higher-and-cap rule applies.
     */
    public void addNgramEntry(final String prevWord, final String word, final int frequency) {
        HashMap<String, Integer> next = ngrams.get(prevWord);
        if (next == null) {
            next = new HashMap<>();
            ngrams.put(prevWord, next);
        }
        final Integer old = next.get(word);
        next.put(word, Math.min(MAX_FREQUENCY, Math.max(frequency, old == null ? 0 : old)));
    }

    /**
     * Counts one more use of the word after the previous word: a new word starts at a frequency
     * that depends on whether other dictionaries know it, a known one grows.
     */
    public void updateEntriesForWord(final NgramContext ngramContext, final String word,
            final boolean isValid, final int timestamp) {
        asyncExecuteTask(() -> {
            readWriteLock.writeLock().lock();
            try {
                final Integer old = unigrams.get(word);
                // A new word starts at 120 if the caller says it is valid and at 60 otherwise. A
                // known word gains 10 per use, so 250 becomes 255 and no higher.
                final int frequency = old == null ? (isValid ? 120 : 60) : Math.min(MAX_FREQUENCY, old + 10);
                unigrams.put(word, frequency);
                final CharSequence prev = ngramContext == null ? null : ngramContext.getPrevWord();
                // The bigram gets the word's new unigram frequency. With no previous word, or an
                // empty one, only the unigram is learned.
                if (prev != null && prev.length() > 0) addNgramEntry(prev.toString(), word, frequency);
            } finally {
                readWriteLock.writeLock().unlock();
            }
        });
    }

    public ExecutorService getExecutor() {
        // Tasks for dictionaries with the same name share one executor.
        return ExecutorUtils.getBackgroundExecutor(dictName);
    }

    public void asyncExecuteTask(final Runnable task) {
        getExecutor().execute(task);
    }

    /** Writes the words to the dictionary's file, if it keeps one. */
    public void flush() {
    }

    @UsedForTesting
    public void waitAllTasksForTests() {
        // Queues a task that only counts down, then waits up to 10 seconds for it to run. A
        // timeout returns without an error.
        final CountDownLatch latch = new CountDownLatch(1);
        asyncExecuteTask(latch::countDown);
        try {
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public ArrayList<SuggestedWordInfo> getSuggestions(final ComposedData composedData,
            final NgramContext ngramContext, final long proximityInfoHandle,
            final SettingsValuesForSuggestion settingsValuesForSuggestion, final int sessionId,
            final float weightForLocale, final float[] inOutWeightOfLangModelVsSpatialModel) {
        // May load the whole dictionary on the caller's thread before taking the read lock.
        reloadDictionaryIfRequired();
        final String typed = composedData.mTypedWord == null ? "" : composedData.mTypedWord;
        final String prefix = typed.toLowerCase(locale == null ? Locale.ROOT : locale);
        final CharSequence prev = ngramContext == null ? null : ngramContext.getPrevWord();
        final ArrayList<SuggestedWordInfo> results = new ArrayList<>();
        readWriteLock.readLock().lock();
        try {
            final HashMap<String, Integer> following = prev == null ? null : ngrams.get(prev.toString());
            // With nothing typed, suggestions come only from words seen after the previous word.
            // If that word has no followers, null is returned. The finally block still releases
            // the lock.
            if (prefix.isEmpty() && following == null) return null;
            for (final Map.Entry<String, Integer> entry : unigrams.entrySet()) {
                final String word = entry.getKey();
                if (!word.toLowerCase(locale == null ? Locale.ROOT : locale).startsWith(prefix)) continue;
                final Integer bigram = following == null ? null : following.get(word);
                // With an empty prefix, words never seen after the previous word are skipped.
                if (prefix.isEmpty() && bigram == null) continue;
                // Exact matches rank above completions; a word seen after the previous one gets a bonus.
                int score = entry.getValue() * 1000 + (bigram == null ? 0 : bigram * 400);
                // A word that matches the prefix at the same length is the typed word, ignoring
                // case. It gets the bonus and is tagged as a correction. For example, typing "the"
                // with a stored frequency of 200 and a bigram of 50 gives 200000 + 20000 + 100000
                // = 320000, while "there" at 100 with no bigram gives 100000.
                if (word.length() == typed.length()) score += 100000;
                score = Math.round(score * weightForLocale);
                // Only the first letter is capitalized, and only when something was typed.
                final String shown = composedData.mIsCapitalized && !prefix.isEmpty()
                        ? word.substring(0, 1).toUpperCase(locale == null ? Locale.ROOT : locale) + word.substring(1)
                        : word;
                results.add(new SuggestedWordInfo(shown, "", score,
                        word.length() == typed.length() ? SuggestedWordInfo.KIND_CORRECTION
                                : SuggestedWordInfo.KIND_COMPLETION, this,
                        SuggestedWordInfo.NOT_AN_INDEX, 0));
            }
        } finally {
            readWriteLock.readLock().unlock();
        }
        // Sorted from highest score to lowest, then cut to MAX_RESULTS.
        results.sort((a, b) -> Integer.compare(b.mScore, a.mScore));
        while (results.size() > MAX_RESULTS) results.remove(results.size() - 1);
        return results;
    }

    @Override
    public int getFrequency(final String word) {
        reloadDictionaryIfRequired();
        readWriteLock.readLock().lock();
        try {
            final Integer frequency = unigrams.get(word);
            return frequency == null ? NOT_A_PROBABILITY : frequency;
        } finally {
            readWriteLock.readLock().unlock();
        }
    }

    @Override
    public boolean isValidWord(final String word) {
        // A word stored with frequency 0 is not valid here, but contains() still finds it, because
        // getFrequency returns 0 rather than NOT_A_PROBABILITY.
        return getFrequency(word) > 0;
    }

    @Override
    public boolean hasEntries() {
        reloadDictionaryIfRequired();
        return !unigrams.isEmpty();
    }

    /** A task that runs holding a lock (the read lock of a dictionary being dumped). */
    public static final class LockedTask implements Runnable {
        /**
         * The lock is held for the whole of the task's run and released in finally even if the
         * task throws.
         */
        private final java.util.concurrent.locks.Lock lock;
        private final Runnable task;

        public LockedTask(final java.util.concurrent.locks.Lock lock, final Runnable task) {
            this.lock = lock;
            this.task = task;
        }

        @Override
        public void run() {
            lock.lock();
            try {
                task.run();
            } finally {
                lock.unlock();
            }
        }
    }

    /** Writes the words of a dictionary to the log, most frequent first. */
    public static final class DumpTask implements Runnable {
        private final ExpandableBinaryDictionary dictionary;
        private final String name;

        public DumpTask(final ExpandableBinaryDictionary dictionary, final String name) {
            this.dictionary = dictionary;
            this.name = name;
        }

        @Override
        public void run() {
            // Copies the entries before sorting them by frequency, highest first.
            final ArrayList<Map.Entry<String, Integer>> entries = new ArrayList<>(dictionary.unigrams.entrySet());
            entries.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
            Log.d("ExpandableBinaryDictionary", "Dump of " + name + ": " + entries.size() + " words");
            for (final Map.Entry<String, Integer> entry : entries) {
                Log.d("ExpandableBinaryDictionary", entry.getKey() + " " + entry.getValue());
            }
        }
    }

    /** Adds a committed phrase to a history dictionary: each word, and each word after the one before it. */
    public static final class AddToHistoryTask implements Runnable {
        private final ExpandableBinaryDictionary dictionary;
        private final String text;

        public AddToHistoryTask(final ExpandableBinaryDictionary dictionary, final String text) {
            this.dictionary = dictionary;
            this.text = text;
        }

        @Override
        public void run() {
            // The whole phrase is learned under one write lock, so readers see either none of it
            // or all of it.
            dictionary.readWriteLock.writeLock().lock();
            try {
                String prev = null;
                // Splits on runs of whitespace. The trim keeps leading spaces from producing an
                // empty first word, and empty text yields one empty token, which is skipped.
                for (final String word : text.trim().split("\\s+")) {
                    if (word.isEmpty()) continue;
                    final Integer old = dictionary.unigrams.get(word);
                    // Uses the same scheme as updateEntriesForWord for an unknown word: new words
                    // start at 60 and known words gain 10, capped at 255.
                    final int frequency = old == null ? 60 : Math.min(MAX_FREQUENCY, old + 10);
                    dictionary.unigrams.put(word, frequency);
                    // For example, "good morning" stores both words at 60 and a bigram from good
                    // to morning at 60.
                    if (prev != null) dictionary.addNgramEntry(prev, word, frequency);
                    prev = word;
                }
            } finally {
                dictionary.readWriteLock.writeLock().unlock();
            }
        }
    }
}
