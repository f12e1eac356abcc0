package com.qualeren.sdk.events.internal.data;

import kotlin.jvm.internal.Intrinsics;

/** A new status for the event row {@code rowId}. */
public final class EventStatusUpdate {
    public final int rowId;
    public final EventStatus status;

    public EventStatusUpdate(int rowId, EventStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.rowId = rowId;
        this.status = status;
    }
}
