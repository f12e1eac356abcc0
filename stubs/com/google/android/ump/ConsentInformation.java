// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, not served here): the consent state that the consent form sets, kept in the app's preferences as the service keeps it on the device.
package com.google.android.ump;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {
    private static final String FILE = "ump_consent";
    private static final String CAN_REQUEST_ADS = "can_request_ads";

    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The user's answer in the last consent form; true while no form was answered (no consent form needed). */
    public boolean canRequestAds() {
        return preferences.getBoolean(CAN_REQUEST_ADS, true);
    }

    void setConsent(boolean consent) {
        preferences.edit().putBoolean(CAN_REQUEST_ADS, consent).apply();
    }
}
