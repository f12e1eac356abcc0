/*
 * Loads a main dictionary for one locale on a background thread, after loadDictionaries finds a
 * group under the current locale with no usable main dictionary. It builds the new dictionary
 * outside any lock and installs it in the locale's own group under the facilitator's lock. It then
 * closes the dictionary it replaced, reports availability to the listener and counts down the
 * latch that waiting callers block on.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import android.util.Log;

class MainDictionaryLoader implements Runnable {
    public final DictionaryFacilitatorImpl facilitator;
    public final Context context;
    public final Locale locale;
    public final DictionaryFacilitator.DictionaryInitializationListener listener;
    public final CountDownLatch latch;

    public MainDictionaryLoader(
            final DictionaryFacilitatorImpl facilitator,
            final Context context, final Locale locale,
            final DictionaryFacilitator.DictionaryInitializationListener listener,
            final CountDownLatch latch) {
        this.facilitator = facilitator;
        this.context = context;
        this.locale = locale;
        this.listener = listener;
        this.latch = latch;
    }

    @Override
    public void run() {
        DictionaryFacilitatorImpl.DictionaryGroup dg;
        final DictionaryFacilitatorImpl facilitator = this.facilitator;
        final Context context = this.context;
        final Locale locale = this.locale;
        final DictionaryFacilitator.DictionaryInitializationListener listener = this.listener;
        final CountDownLatch latch = this.latch;
        // When the locale has no group of its own, nothing is installed, the listener is not
        // called and the latch is left as it is.
        dg = DictionaryFacilitatorImpl.findDictionaryGroup(facilitator.dictionaryGroups, locale);
        if (dg == null) {
            Log.wtf("MainDictionaryLoader", "Expected a dictionary group for " + locale +
                    " but none found");
        } else {
            // Built before taking the lock, so the slow load does not block other holders of
            // facilitator.lock.
            final DictionaryCollection newMainDict = DictionaryFactory.createMainDictionary(context, locale);
            synchronized (facilitator.lock) {
                if (locale.equals(dg.locale)) {
                    final Dictionary previousMainDict = dg.mainDictionary;
                    dg.mainDictionary = newMainDict;
                    // The previous dictionary is closed only when a different object replaced it.
                    if (null != previousMainDict && newMainDict != previousMainDict) {
                        previousMainDict.close();
                    }
                } else {
                    newMainDict.close();
                }
            }
            if (null != listener) {
                listener.onUpdateMainDictionaryAvailability(facilitator.hasMainDictionary());
            }
            // Releases callers waiting in DictionaryFacilitatorLruCache or in
            // waitForLoadingDictionariesForTesting once the new dictionary has been installed.
            latch.countDown();
        }
    }
}
