/*
 * Immutable row of the events table: an integer row id plus name, timestamp, campaign id, status,
 * user id and payload. The constructor rejects null for every reference argument through Kotlin's
 * parameter checks. It throws before any field is set, so readers can treat those fields as
 * non-null.
 */
package com.qualeren.sdk.events.internal.data;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.events.UtcTimestamp;

public final class EventRecord {
    /**
     * Matched against `rowid` when EventEntityAdapter deletes this record.
     */
    public final int rowId;
    public final String name;
    public final UtcTimestamp timestamp;
    public final String campaignId;
    public final EventStatus status;
    public final String userId;
    public final String payload;

    public EventRecord(int rowId, String name, UtcTimestamp timestamp, String campaignId, EventStatus status, String userId, String payload) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.rowId = rowId;
        this.name = name;
        this.timestamp = timestamp;
        this.campaignId = campaignId;
        this.status = status;
        this.userId = userId;
        this.payload = payload;
    }
}
