package com.qualeren.keyboard.inputmethod.latin.utils;

import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Suggestions gathered from several dictionaries: one entry per word, keeping its best score,
 * read back best first.
 */
public final class SuggestionResults {
    public final boolean mIsBeginningOfSentence;
    private final LinkedHashMap<String, SuggestedWordInfo> byWord = new LinkedHashMap<>();

    public SuggestionResults(final boolean isBeginningOfSentence) {
        mIsBeginningOfSentence = isBeginningOfSentence;
    }

    public void add(final SuggestedWordInfo info) {
        final SuggestedWordInfo previous = byWord.get(info.word);
        if (previous == null || previous.mScore < info.mScore) byWord.put(info.word, info);
    }

    public boolean addAll(final Collection<? extends SuggestedWordInfo> infos) {
        for (final SuggestedWordInfo info : infos) add(info);
        return !infos.isEmpty();
    }

    public int size() {
        return byWord.size();
    }

    public boolean isEmpty() {
        return byWord.isEmpty();
    }

    /** The suggestions, highest score first (ties keep the order they came in). */
    public ArrayList<SuggestedWordInfo> toSortedList() {
        final ArrayList<SuggestedWordInfo> list = new ArrayList<>(byWord.values());
        list.sort((a, b) -> Integer.compare(b.mScore, a.mScore));
        return list;
    }
}
