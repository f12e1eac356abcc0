package com.qualeren.sdk.internal.framework.data;

import com.squareup.moshi.Json;

/**
 * The sync state of one campaign, kept as JSON under its {@link PreferenceKey}: the data ref the
 * local tables are at, and the config's current ref when that sync ran.
 */
public final class SyncPreference {

    /** The ref the campaign's local tables are at. */
    @Json(name = "ref")
    public final String ref;

    /** The client config's current_ref when this state was written. */
    @Json(name = "config_ref")
    public final String configRef;

    /** When this state was written, in epoch milliseconds. */
    @Json(name = "time")
    public final long time;

    public SyncPreference(String ref, String configRef, long time) {
        this.ref = ref;
        this.configRef = configRef;
        this.time = time;
    }
}
