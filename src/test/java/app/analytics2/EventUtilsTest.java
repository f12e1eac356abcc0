package app.analytics2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventUtilsTest {
    @Test
    public void buttonAndScreenEventsCarryTheirParams() {
        // Flags 8 drops the order, so only the extra is kept; the screen type comes from the screen.
        AnalyticsEvent tapped = EventUtils.buildButtonTappedEventWithDefaults(AnalyticsEvent.converter, "continue",
                AnalyticsScreen.SUGGESTION_BOX_BS, "{\"share\":1}", 3, 8);
        assertEquals("Event(name=ui_button_tapped, params={name=continue, screen_name=suggestion_box, "
                + "screen_type=bs, extra={\"share\":1}})", tapped.toString());
        // The companion form used by Kotlin callers stores the index one-based.
        AnalyticsEvent indexed = AnalyticsEvent.Companion.buildButtonTappedEvent("delete", AnalyticsScreen.TOOLBAR, null, 0);
        assertEquals("{name=delete, screen_name=toolbar, order=1}", indexed.params.toString());
        AnalyticsEvent shown = EventUtils.buildScreenShownEvent(AnalyticsScreen.KEYBOARD_EMOJI, null);
        assertEquals("Event(name=ui_screen_shown, params={name=keyboard, type=emoji})", shown.toString());
    }
}
