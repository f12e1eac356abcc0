package app.analytics2;

import kotlin.jvm.internal.Intrinsics;
import app.shape.EventUtils;

import java.util.LinkedHashMap;

public final class AnalyticsEvent {
    public static final EventUtils converter = new EventUtils();
    public final String name;
    public final int paramLimit;
    /**
     * Insertion-ordered, so params print in the order they were put. A repeated name overwrites
     * the earlier value and keeps its place.
     */
    public final LinkedHashMap params;

    public AnalyticsEvent(String name, int it) {
        this.name = name;
        // Always 4, whatever the arguments are.
        this.paramLimit = 4;
        this.params = new LinkedHashMap();
    }

    /**
     * The value comes before the name, which is the reverse of putString.
     */
    public final void putInt(int value, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.params.put(name, Integer.valueOf(value));
    }

    public final void putString(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(name, value);
    }

    @Override
    public final String toString() {
        return "Event(name=" + this.name + ", params=" + this.params + ")";
    }
}
