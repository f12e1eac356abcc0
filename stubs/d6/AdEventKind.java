// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the names of the ad events (AdEvent), which come as ordinal plus one.
package d6;

public final class AdEventKind {
    private static final String[] NAMES = {
        "LOADED", "IMPRESSION", "CLICKED", "PAUSED", "RESUMED", "FIRST_QUARTILE", "MIDPOINT",
        "THIRD_QUARTILE", "COMPLETED", "VOLUME_CHANGED", "DESTROYED",
    };

    private AdEventKind() {
    }

    public static String name(int event) {
        return event >= 1 && event <= NAMES.length ? NAMES[event - 1] : "null";
    }
}
