/*
 * A single callback that is handed one session event per call.
 */
package app.crashreport;

import session.SessionEvent;

public interface ReportListener {
    void onSessionEvent(SessionEvent sessionEvent);
}
