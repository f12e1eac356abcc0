package app.keyboard2;

import android.content.Context;
import android.content.SharedPreferences;

import preferences.PreferencesUtils;

public final class OnboardingPreferences {
    public final SharedPreferences preferences;

    public OnboardingPreferences(Context context) {
        SharedPreferences preferences = PreferencesUtils.getPreferences(context, "onBoardingFinished");
        this.preferences = preferences;
    }

    /**
     * An unwritten key reads as false, so a fresh install counts as not yet asked.
     */
    public final boolean getHasAskedDataCollection() {
        return this.preferences.getBoolean("asked_about_data_collection", false);
    }

}
