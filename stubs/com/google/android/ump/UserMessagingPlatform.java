// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, not served here): no consent form is required at start; the privacy options form asks the user and keeps the answer as the consent state.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /** No consent form is required here, so the listener hears at once that the flow ended without an error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    /** Shows the consent form; the answer is kept as the consent state, and the listener hears when the form closes. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation information = getConsentInformation(activity);
        DialogInterface.OnClickListener answer = (dialog, which) -> information.setConsent(which == DialogInterface.BUTTON_POSITIVE);
        new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setMessage("Do you consent to the use of your data for personalised ads?")
                .setPositiveButton("Consent", answer)
                .setNegativeButton("Do not consent", answer)
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                .show();
    }
}
