/*
 * Builds the two UI analytics events, ui_button_tapped and ui_screen_shown, from a screen's name
 * and optional type, adding each optional parameter only when it is present. The defaults form
 * clears the optional arguments whose flag bits are set, then delegates to the button builder.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The analytics event builders, which Java callers reach under this name (they were merged into
 * the bag app.shape.EventUtils). Kotlin callers use the same builders through the
 * {@link AnalyticsEvent} companion.
 */
public final class EventUtils {
    private EventUtils() {
    }

    /**
     * Bit 4 of flags drops extra and bit 8 drops order, whatever was passed. For example, flags 12
     * yields an event with neither parameter, and flags 0 keeps both.
     */
    public static AnalyticsEvent buildButtonTappedEventWithDefaults(AnalyticsEvent.Companion self, String buttonName, AnalyticsScreen screen, String extra, Integer order, int flags) {
        String extra1 = (flags & 4) != 0 ? null : extra;
        Integer order1 = (flags & 8) != 0 ? null : order;
        self.getClass();
        return buildButtonTappedEvent(buttonName, screen, extra1, order1);
    }

    public static AnalyticsEvent buildButtonTappedEvent(String buttonName, AnalyticsScreen screen, String extra, Integer order) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(screen, "screen");

        AnalyticsEvent event = new AnalyticsEvent("ui_button_tapped", 0);
        event.putString("name", buttonName);
        event.putString("screen_name", screen.name);

        String screenType = screen.type;
        if (screenType != null) {
            event.putString("screen_type", screenType);
        }
        if (extra != null) {
            event.putString("extra", extra);
        }
        if (order != null) {
            // Callers pass a zero-based order that is reported one-based, so index 0 is stored as
            // order 1.
            event.putInt(order.intValue() + 1, "order");
        }
        return event;
    }

    public static AnalyticsEvent buildScreenShownEvent(AnalyticsScreen screen, String extra) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        
        AnalyticsEvent event = new AnalyticsEvent("ui_screen_shown", 0);
        event.putString("name", screen.name);
        
        String type = screen.type;
        // Here the screen type goes under the key "type", not "screen_type" as in the button
        // event.
        if (type != null) {
            event.putString("type", type);
        }
        if (extra != null) {
            event.putString("extra", extra);
        }
        return event;
    }
}
