/*
 * Takes each session event and only asks Android whether debug logging is on for the
 * "FirebaseCrashlytics" tag; the event itself is not read.
 */
package app.crashreport;

import android.util.Log;

import session.SessionEvent;

public final class LoggingReportListener implements ReportListener {
    @Override
    public final void onSessionEvent(SessionEvent sessionEvent) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
