/*
 * Breaks search text into lowercase words and sorts them in two steps. Text that is blank, has no
 * letter, or contains '@' gets empty sets at once. Otherwise each word is looked up in the
 * filter_words table; a match sets hasFilteredWords and drops the word, blank parts are dropped as
 * well, and the rest become terms. Terms that are not stop words for the device language become
 * keywords, and both sets go into the returned SearchQueryResult.
 */
package com.qualeren.sdk.internal.repository.search;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import androidx.room.util.DBUtil;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.data.StopwordsLoader;
import com.qualeren.sdk.internal.framework.database.FilterWordDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

import kotlin.collections.CollectionsKt;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class SearchQueryAdapter {

    public final SearchTermsAdapter searchTermsAdapter;

    public SearchQueryAdapter(SearchTermsAdapter searchTermsAdapter) {
        Intrinsics.checkNotNullParameter(searchTermsAdapter, "searchTermsAdapter");
        this.searchTermsAdapter = searchTermsAdapter;
    }

    // Only text that contains a letter and no '@' is split into search terms.
    public final SearchQueryResult analyze(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        boolean blank = StringsKt.isBlank(text);
        Set empty = SetsKt.emptySet();
        if (!blank) {
            char[] chars = text.toCharArray();
            Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
            // The outer loop only looks for a first letter. Once one is found, the whole text is
            // checked for '@', and the method either returns from inside the loop or breaks out to
            // the empty result, so no later character is examined.
            scan:
            for (char c : chars) {
                if (Character.isAlphabetic(c)) {
                    char[] allChars = text.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(allChars, "toCharArray(...)");
                    for (char other : allChars) {
                        if (other == '@') {
                            break scan;
                        }
                    }
                    SearchTermsAdapter termsAdapter = this.searchTermsAdapter;
                    termsAdapter.getClass();
                    SearchTermsResult termsResult;
                    if (text.length() == 0) {
                        termsResult = new SearchTermsResult(false, empty, empty);
                    } else {
                        FilterWordDao filterWordDao = termsAdapter.proxy.database().filterWordDao();
                        Regex separator = SdkUtilsKt.nonWordPattern;
                        separator.getClass();
                        StringsKt.requireNonNegativeLimit(0);
                        Matcher matcher = separator.toPattern().matcher(text);
                        List words;
                        // The text is split by hand on nonWordPattern. With no separator, the
                        // whole text is one word; otherwise each gap yields a part and the tail
                        // after the last match is added, so a leading or trailing separator
                        // produces an empty part, which is dropped later as blank.
                        if (!matcher.find()) {
                            words = CollectionsKt.listOf(text.toString());
                        } else {
                            ArrayList parts = new ArrayList<>(10);
                            int start = 0;
                            do {
                                parts.add(text.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            parts.add(text.subSequence(start, text.length()).toString());
                            words = parts;
                        }
                        Iterable wordIterable = (Iterable) words;
                        int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(wordIterable, 10);
                        ArrayList normalized = new ArrayList<>(size);
                        for (String word : (Iterable<String>) wordIterable) {
                            // Normalizing first means the filter lookup, the stop-word check and
                            // the final sets all compare the same form of each word.
                            normalized.add(SdkUtilsKt.toLowerCaseDefault(word));
                        }
                        ArrayList terms = new ArrayList<>();
                        boolean hasFilteredWord = false;
                        for (Object item : normalized) {
                            String word = (String) item;
                            filterWordDao.getClass();
                            // One COUNT query runs per word, synchronously on the caller's thread,
                            // and Room checks that this blocking call is not made from within a
                            // suspending transaction.
                            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT() FROM filter_words WHERE name = ?", 1);
                            if (word == null) {
                                query.bindNull(1);
                            } else {
                                query.bindString(1, word);
                            }
                            ((RoomDatabase) filterWordDao.database).assertNotSuspendingTransaction();
                            Cursor cursor = DBUtil.query((RoomDatabase) filterWordDao.database, query, false, null);
                            int count;
                            try {
                                // An empty cursor counts as zero, and the cursor is closed and the
                                // pooled query released even if reading throws.
                                count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                            } finally {
                                cursor.close();
                                query.release();
                            }
                            int filtered;
                            if (count > 0) {
                                filtered = 1;
                            } else {
                                filtered = 0;
                            }
                            if (filtered != 0) {
                                hasFilteredWord = true;
                            }
                            // A filtered word sets the flag but is left out of terms, and so are
                            // blank parts. For example, if "deal" is in filter_words, the words
                            // [best, deal] give terms [best] and the flag true.
                            if (!StringsKt.isBlank(word) && filtered == 0) {
                                terms.add(item);
                            }
                        }
                        ArrayList keywords = new ArrayList<>();
                        for (Object item : terms) {
                            String word = (String) item;
                            // The stop-word list is cached on the shared loader and is checked
                            // once for each term, but it is loaded only when needed.
                            StopwordsLoader stopWords = termsAdapter.stopWords;
                            stopWords.getClass();
                            Intrinsics.checkNotNullParameter(word, "word");
                            String language = SdkUtilsKt.defaultLocale().getLanguage();
                            load:
                            {
                                // A new list is loaded only when the device language differs and
                                // an asset named stopwords-<language>.txt exists. Otherwise the
                                // list already loaded stays in use, so a device that moves from
                                // French to a language without a file keeps the French list.
                                if (!Intrinsics.areEqual(language, stopWords.language)) {
                                    String[] files = stopWords.assetFiles;
                                    if (files != null) {
                                        Intrinsics.checkNotNull(language);
                                        if (ArraysKt.contains(files, "stopwords-" + language + ".txt")) {
                                            stopWords.language = language;
                                            stopWords.stopwords = stopWords.loadStopwords(language);
                                            break load;
                                        }
                                    }
                                }
                                // Falls back to English when no list exists for the current language.
                                if (stopWords.stopwords == null) {
                                    stopWords.language = "en";
                                    stopWords.stopwords = stopWords.loadStopwords("en");
                                }
                            }
                            Set loadedWords = stopWords.stopwords;
                            // With no list loaded, every term becomes a keyword.
                            if (loadedWords != null && loadedWords.contains(word)) {
                                continue;
                            }
                            keywords.add(item);
                        }
                        // toSet keeps first-seen order and drops repeats, so the words [shoes,
                        // red, shoes] give the terms {shoes, red}.
                        Set termSet = CollectionsKt.toSet(terms);
                        Set keywordSet = CollectionsKt.toSet(keywords);
                        termsResult = new SearchTermsResult(hasFilteredWord, termSet, keywordSet);
                    }
                    Set keywordSet = termsResult.keywords;
                    boolean hasFilteredWords = termsResult.hasFilteredWords;
                    Set termSet = termsResult.terms;
                    return new SearchQueryResult(text, termSet, keywordSet, hasFilteredWords);
                }
            }
        }
        // This is also reached when '@' breaks the scan or when no letter is found, and
        // hasFilteredWords is then false.
        return new SearchQueryResult(text, empty, empty, false);
    }
}
