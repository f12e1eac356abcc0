/*
 * Hands out one shared DictionaryFacilitatorImpl for spell checking. It loads dictionaries for a
 * requested locale when they are missing, then waits for any background main load. Loads use no
 * history dictionary, a null account and the "spellcheck_" name prefix, and one lock serializes
 * all calls.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.links.AppLog;
import app.links.Logger;
import app.links.TaggedLogger;

public class DictionaryFacilitatorLruCache {
    public final Context context;
    public final DictionaryFacilitatorImpl facilitator;
    public final String spellcheckPrefix;
    public final Object lock = new Object();

    public DictionaryFacilitatorLruCache(Context context) {
        this.context = context;
        spellcheckPrefix = "spellcheck_";
        // Runs before the facilitator is created, since the facilitator's constructor uses
        // RichInputMethodManager.instance.
        RichInputMethodManager.init(context);
        facilitator = new DictionaryFacilitatorImpl();
    }

    public final DictionaryFacilitatorImpl getDictionaryFacilitator(Locale locale) {
        synchronized (lock) {
            // A null locale skips loading but still waits on the latch and returns the
            // facilitator.
            if (!facilitator.hasDictionaryForLocale(locale)) {
                if (locale != null) {
                    facilitator.loadDictionaries(
                            context,
                            locale,
                            false,
                            null,
                            spellcheckPrefix,
                            null /* listener */);
                }
            }

            // Each attempt waits up to one second, and a timeout also ends the loop, so only an
            // interruption causes a retry. There are at most five attempts, and giving up after
            // the last is logged as fatal.
            final int MAX_RETRY = 5;
            int i = 0;
            while (i < MAX_RETRY) {
                try {
                    facilitator.loadingLatch.await(
                            1000, TimeUnit.MILLISECONDS);
                    break;
                } catch (InterruptedException e) {
                    final boolean isRetryNeeded = i < MAX_RETRY - 1;
                    TaggedLogger logger = AppLog.logger;
                    Logger.reportThrowable(e);
                    if (isRetryNeeded) {
                        Logger.reportThrowable(e);
                    } else {
                        logger.fatal("Give up retrying. Retried " + MAX_RETRY + " times.", e);
                    }
                }
                i++;
            }
            return facilitator;
        }
    }
}
