/*
 * Reports analytics by writing events and user properties as warnings to the shared AppLog logger;
 * errors are only null-checked and are not logged.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;
import app.links.AppLog;
import app.links.TaggedLogger;

import java.util.LinkedHashMap;

public final class LogAnalyticsTracker implements AnalyticsTracker {
    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }

    @Override
    public final void onUserProperty(String property, String value) {
        // user_id gets its own message and returns early, so it skips the generic property format.
        if (Intrinsics.areEqual(property, "user_id")) {
            AppLog.logger.warning("Setting user ID to " + value);
            return;
        }
        AppLog.logger.warning("UserProperty '" + property + "', value: '" + value + "'");
    }

    @Override
    public final void onEvent(AnalyticsEvent analyticsEvent) {
        // Logs the event name and its params map through the map's toString, for example Event:
        // 'open', params: '{a=1}'.
        TaggedLogger taggedLogger = AppLog.logger;
        StringBuilder sb = new StringBuilder("Event: '");
        LinkedHashMap linkedHashMap = analyticsEvent.params;
        sb.append(analyticsEvent.name);
        sb.append("', params: '");
        sb.append(linkedHashMap);
        sb.append("' ");
        taggedLogger.warning(sb.toString());
    }
}
