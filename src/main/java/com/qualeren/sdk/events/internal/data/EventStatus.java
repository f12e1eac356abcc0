package com.qualeren.sdk.events.internal.data;

/**
 * Where an event row stands in the upload: waiting to be sent, or sent. {@link #value} is what the
 * events table stores.
 */
public enum EventStatus {
    PENDING("pending"),
    SUCCESS("success");

    public final String value;

    EventStatus(String value) {
        this.value = value;
    }

    /** The status stored as {@code value}, or null for a value no status has. */
    public static EventStatus fromValue(String value) {
        for (EventStatus status : values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        return null;
    }
}
