package com.qualeren.sdk.events;

public final class MochaEventLookup {
    /**
     * Scans every event type in declaration order and returns the first whose event string
     * matches; returns null when none matches.
     */
    public static MochaEventType fromEvent(String event) {
        bh.e_2.t(event, "event");
        MochaEventType[] types = MochaEventType.values();
        for(int i = 0; i < types.length; ++i) {
            MochaEventType type = types[i];
            if(bh.e_2.j(type.getEvent(), event)) {
                return type;
            }
        }
        return null;
    }
}
