// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, not served here): answers as the service does for a user who needs no consent form.
package com.google.android.ump;

import android.app.Activity;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    /** No consent form is required here, so the listener hears at once that the flow ended without an error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
