/*
 * Keeps one locale's learnt words in a text file and loads them into the dictionary's maps. The
 * constructor names the file from the locale and reloads. open2 sends two-field lines to
 * addUnigramEntry and three-field lines to addNgramEntry. flush writes the unigrams, then the
 * n-grams, back in the same tab-separated format as a task on the dictionary's executor, under the
 * read lock.
 */
package com.qualeren.keyboard.inputmethod.latin.personalization;

import android.content.Context;

import com.qualeren.keyboard.inputmethod.annotations.ExternallyReferenced;
import com.qualeren.keyboard.inputmethod.latin.ExpandableBinaryDictionary;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import android.util.Log;

/**
 * The words the user typed, learnt as they are committed and kept in a file per locale
 * ("word<TAB>frequency" lines, then "prev<TAB>word<TAB>frequency" lines).
 */
public class UserHistoryDictionary extends ExpandableBinaryDictionary {
    public static final String NAME = "UserHistoryDictionary";

    public UserHistoryDictionary(final Context context, final Locale locale, final String account) {
        // The file name holds the locale's string form, so each locale gets its own file, such as
        // UserHistoryDictionary.en_US.txt.
        super(context, locale, new File(context.getFilesDir(), NAME + "." + locale + ".txt"),
                NAME, "history");
        reloadDictionaryIfRequired();
    }

    @ExternallyReferenced
    public static UserHistoryDictionary getDictionary(final Context context, final Locale locale,
            final File dictFile, final String dictNamePrefix, final String account) {
        return new UserHistoryDictionary(context, locale, account);
    }

    @Override
    protected void open2() {
        // With no file yet there is nothing to load, and the maps are left as they are.
        if (!dictFile.exists()) return;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(dictFile), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split drops trailing empty fields, so "hello\t5" gives two parts (hello, 5) and
                // "good\tday\t3" gives three (good, then day, 3); lines with any other count are
                // skipped.
                final String[] parts = line.split("\t");
                if (parts.length == 2) {
                    addUnigramEntry(parts[0], Integer.parseInt(parts[1]));
                } else if (parts.length == 3) {
                    addNgramEntry(parts[0], parts[1], Integer.parseInt(parts[2]));
                }
            }
        } catch (IOException | NumberFormatException e) {
            // A bad number ends the read at that line, and entries added before it stay loaded.
            Log.d("UserHistoryDictionary", "Cannot read " + dictFile + ": " + e);
        }
    }

    @Override
    public void flush() {
        asyncExecuteTask(() -> {
            // The read lock keeps any holder of the write lock from changing the maps while they
            // are iterated.
            readWriteLock.readLock().lock();
            // FileOutputStream truncates the file, so each flush rewrites the whole file from the
            // maps.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(dictFile), StandardCharsets.UTF_8)) {
                for (final Map.Entry<String, Integer> entry : unigrams.entrySet()) {
                    writer.write(entry.getKey() + "\t" + entry.getValue() + "\n");
                }
                for (final Map.Entry<String, HashMap<String, Integer>> prev : ngrams.entrySet()) {
                    for (final Map.Entry<String, Integer> entry : prev.getValue().entrySet()) {
                        writer.write(prev.getKey() + "\t" + entry.getKey() + "\t" + entry.getValue() + "\n");
                    }
                }
            } catch (IOException e) {
                Log.d("UserHistoryDictionary", "Cannot write " + dictFile + ": " + e);
            } finally {
                readWriteLock.readLock().unlock();
            }
        });
    }
}
