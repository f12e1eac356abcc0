/*
 * Checks that an analytics object from AnalyticsFactory hands each event and user property to
 * every tracker it has, in the order they were reported. One tracker comes from the factory's
 * supplier and a second is registered afterwards. The sink's handler runs on a paused background
 * looper, so the test can see which calls are delivered at once and which wait for that handler.
 */
package app.keyboard.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsTracker;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventSinkTest {
    /**
     * Records each callback as one string, such as "keyboard_switched_to_us{to=us}" for an event
     * or "data_consent={...}" for a property, so whole delivery orders compare with one list
     * equality.
     */
    static final class RecordingTracker implements AnalyticsTracker {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onError(Throwable throwable) {
            seen.add("error");
        }

        @Override
        public void onEvent(AnalyticsEvent event) {
            seen.add(event.name + event.params);
        }

        @Override
        public void onUserProperty(String property, String value) {
            seen.add(property + "=" + value);
        }
    }

    @Test
    public void eventsTrackedUnderEveryNameReachTheTrackers() {
        RecordingTracker first = new RecordingTracker();
        HandlerThread thread = new HandlerThread("analytics");
        thread.start();
        // Held until the test lets it run, so that what it delivers is seen only after idle().
        Shadows.shadowOf(thread.getLooper()).pause();
        // The tracker supplier returns the first recorder, and the handler supplier binds the sink
        // to the paused thread's looper.
        Analytics analytics = (Analytics) new AnalyticsFactory(null, null, null, null,
                () -> first, () -> new Handler(thread.getLooper()), 0).get();
        RecordingTracker second = new RecordingTracker();
        ((AnalyticsEventSink) analytics).registerCallbacks$shared_release(second);

        AnalyticsEvent switched = new AnalyticsEvent("keyboard_switched_to_us", 0);
        switched.putString("to", "us");
        analytics.collect(switched, true);
        analytics.setUserProperty("data_consent", "{\"share\":1}");
        // Not immediate, from another thread: delivered once the sink's handler runs.
        ((AnalyticsEventSink) analytics).send(new AnalyticsEvent("our_app_launch", 0), false);
        // Only the immediate event and the user property have arrived; the event sent with false
        // is still queued on the paused looper.
        assertEquals(2, second.seen.size());
        // Runs the queued delivery, which appends the launch event after the two earlier entries.
        Shadows.shadowOf(thread.getLooper()).idle();

        List<String> expected = List.of("keyboard_switched_to_us{to=us}", "data_consent={\"share\":1}", "our_app_launch{}");
        assertEquals(expected, first.seen);
        assertEquals(expected, second.seen);
        // Stops the handler thread so it does not outlive the test.
        thread.quit();
    }
}
