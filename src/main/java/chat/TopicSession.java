/*
 * Keeps the current chat topic id and its running message index in shared preferences.
 * openChatSession starts a new topic with a random UUID when none exists, or when the time since
 * the last closeChatSession reaches a fixed delay. startNewSession also resets the index and logs
 * a start event carrying the new id. getTopicId and nextMessageIndex throw when their keys are
 * missing, so a session must be opened first.
 */
package chat;

import android.content.SharedPreferences;

import app.analytics2.Analytics;
import com.qualeren.sdk.internal.DefaultDelays;
import app.analytics2.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import app.links.Logger;
import logging.AppLoggerKt;
import ads.TimeProvider;
import storage.LocalStorage;
import org.threeten.bp.Duration;

import java.util.UUID;

public final class TopicSession {

    public final Analytics analytics;
    public final LocalStorage localStorage;
    public final TimeProvider timeProvider;

    public TopicSession(LocalStorage localStorage, TimeProvider time, Analytics analytics) {
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");
        Intrinsics.checkNotNullParameter(time, "timeProvider");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.localStorage = localStorage;
        this.timeProvider = time;
        this.analytics = analytics;
    }

    public final void openChatSession() {
        try {
            SharedPreferences sharedPreferences = localStorage.sharedPreferences;
            String currentTopicId = sharedPreferences.getString("topic_id", null);
            if (currentTopicId != null) {
                // Only forces a null check on timeProvider; the time itself comes from the system
                // clock.
                timeProvider.getClass();
                long currentMillis = System.currentTimeMillis();
                Duration zero = Duration.ZERO;

                // Splits milliseconds into whole seconds and a remainder, moving a negative
                // remainder up into range. For example, -1500 ms becomes -2 s plus 500 ms.
                long secs = currentMillis / 1000;
                int nanos = (int) (currentMillis % 1000);
                if (nanos < 0) {
                    nanos += 1000;
                    secs -= 1;
                }
                Duration currentTime = Duration.ofSeconds(secs, nanos * 1_000_000L);

                // A missing close time reads as 0, so the elapsed time then equals the current
                // clock value.
                long closedTime = sharedPreferences.getLong("chat_closed_time", 0L);
                long secs2 = closedTime / 1000;
                int nanos2 = (int) (closedTime % 1000);
                if (nanos2 < 0) {
                    nanos2 += 1000;
                    secs2 -= 1;
                }
                Duration closedTimeResp = Duration.ofSeconds(secs2, nanos2 * 1_000_000L);
                long j = closedTimeResp.getSeconds();
                int closedNanos = closedTimeResp.getNano();
                Duration elapsed;
                // Negating Long.MIN_VALUE would overflow, so that case adds Long.MAX_VALUE and
                // then one more second instead.
                if (j == Long.MIN_VALUE) {
                    elapsed = currentTime.plusSeconds(Long.MAX_VALUE).plusNanos(-closedNanos).plusSeconds(1L);
                } else {
                    elapsed = currentTime.plusSeconds(-j).plusNanos(-closedNanos);
                }
                long elapsedTimeSinceClosed = elapsed.getSeconds();
                int elapsedNanos = elapsed.getNano();
                Duration diff = DefaultDelays.defaultDelay;
                long diff2 = diff.getSeconds();
                // Compares seconds first and nanoseconds only on a tie. For example, a close at
                // 1,000,000 ms and a current time of 1,090,500 ms give 90 s 500 ms. Against a 90 s
                // delay that ties on seconds, wins on nanoseconds and starts a new session.
                int result = Long.compare(elapsedTimeSinceClosed, diff2);
                if (result == 0) {
                    result = elapsedNanos - diff.getNano();
                }
                if (result >= 0) {
                    startNewSession();
                }
            } else {
                startNewSession();
            }
            Logger logger = AppLoggerKt.getLogger();
            String topicId = getTopicId();
            Integer messageIndexResp = null;
            if (sharedPreferences.contains("message_index")) {
                messageIndexResp = sharedPreferences.getInt("message_index", 0);
            }
            // Throws when message_index has not been stored.
            if (messageIndexResp == null) {
                throw new com.google.firebase.messaging.v_2();
            }
            int messageIndi = messageIndexResp.intValue();
            logger.warning("TopicModel::openChatSession: (topicId=" + topicId + ", messageIndex=" + messageIndi + ")");
        } catch (Throwable undeclared) {
            // Every throwable is rethrown unchanged through rethrow, so checked exceptions escape
            // without being declared.
            throw rethrow(undeclared);
        }
    }

    public final void closeChatSession() {
        AppLoggerKt.getLogger().warning("TopicModel::closeChatSession");
        long time = System.currentTimeMillis();
        LocalStorage localStorage = this.localStorage;
        SharedPreferences sharedPreferences = localStorage.sharedPreferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // apply stores the time in memory at once and writes it to disk in the background;
        // openChatSession reads it back later.
        edit.putLong("chat_closed_time", time);
        edit.apply();
    }

    /**
     * Returns the stored index and saves that value plus one. For example, a stored 4 returns 4
     * and leaves 5. Throws when no index is stored.
     */
    public final int nextMessageIndex() {
        try {
            LocalStorage localStorage = this.localStorage;

            Number messageIndex = null;
            SharedPreferences sharedPreferences = localStorage.sharedPreferences;
            if (sharedPreferences.contains("message_index")) {
                messageIndex = sharedPreferences.getInt("message_index", 0);
            }
            if (messageIndex == null) {
                throw new com.google.firebase.messaging.v_2();
            }
            int messageIndex2 = messageIndex.intValue();
            localStorage.setMessageIndex(messageIndex2 + 1);
            return messageIndex2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** The current topic's id (the chat session id the events report). */
    public final String getId() {
        return getTopicId();
    }

    public final String getTopicId() {
        try {
            String topicId = localStorage.sharedPreferences.getString("topic_id", null);

            // A missing topic_id throws instead of returning null.
            if (topicId == null) {
                throw new com.google.firebase.messaging.v_2();
            }
            return topicId;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void startNewSession() {
        String topicId = UUID.randomUUID().toString();
        LocalStorage localStorage = this.localStorage;
        // The message index is reset together with the creation of the new topic id.
        localStorage.setMessageIndex(0);
        SharedPreferences sharedPreferences = localStorage.sharedPreferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("topic_id", topicId);
        edit.apply();
        Analytics analytics = this.analytics;
        Intrinsics.checkNotNull(topicId);
        analytics.getClass();
        // Logs a start event that carries the new topic id under session_id.
        AnalyticsEvent event = new AnalyticsEvent("openai_start", 0);
        event.putString("session_id", topicId);
        analytics.logEvent(event, false);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so any Throwable, checked or not,
        // leaves without a throws clause. Callers write throw rethrow(...) so Java treats the path
        // as ending there.
        throw (T) thrown;
    }
}
