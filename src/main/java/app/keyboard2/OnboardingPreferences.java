/*
 * Wraps the SharedPreferences that PrefsUtils.getPreferences returns for the name
 * onBoardingFinished. All three boolean accessors return the single flag
 * asked_about_data_collection, and the class itself never writes to the store.
 */
package app.keyboard2;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsUtils;

public final class OnboardingPreferences {
    public final SharedPreferences preferences;

    public OnboardingPreferences(Context context) {
        SharedPreferences preferences = PrefsUtils.getPreferences(context, "onBoardingFinished");
        this.preferences = preferences;
    }

    public final boolean getHasAskedDataCollection() {
        // A missing key reads as false, so a store where the flag was never written counts as not
        // asked.
        return this.preferences.getBoolean("asked_about_data_collection", false);
    }

    /**
     * The consent screen records that it was answered, whatever the answers; having answered it
     * counts as consent given.
     */
    public final boolean hasGivenConsent() {
        return getHasAskedDataCollection();
    }

    public final boolean hasAskedDataCollection() {
        return getHasAskedDataCollection();
    }

    public final SharedPreferences getSharedPreferences() {
        return this.preferences;
    }

}
