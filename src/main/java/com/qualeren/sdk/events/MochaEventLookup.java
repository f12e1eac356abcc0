/*
 * Maps an event string to its MochaEventType by a linear scan of the enum values in declaration
 * order, returning the first match on getEvent().
 */
package com.qualeren.sdk.events;

import kotlin.jvm.internal.Intrinsics;

public final class MochaEventLookup {
    public static MochaEventType fromEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        MochaEventType[] types = MochaEventType.values();
        for(int i = 0; i < types.length; ++i) {
            MochaEventType type = types[i];
            if(Intrinsics.areEqual(type.getEvent(), event)) {
                return type;
            }
        }
        // An unknown event gives null, not an exception.
        return null;
    }
}
