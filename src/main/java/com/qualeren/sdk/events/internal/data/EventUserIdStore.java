/*
 * Keeps a generated user id and its creation time in the client's SharedPreferences under two
 * fixed keys.
 */
package com.qualeren.sdk.events.internal.data;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.LongPreference;
import com.qualeren.sdk.internal.framework.data.StringPreference;

import java.util.UUID;


public final class EventUserIdStore {
    public final StringPreference userId;
    public final LongPreference createdTime;

    public EventUserIdStore(ClientPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        SharedPreferences sharedPreferences = preferences.preferences;
        this.userId = new StringPreference(sharedPreferences, "events_user_id");
        this.createdTime = new LongPreference(sharedPreferences, "events_user_id_created_time");
    }

    // Stores a fresh random id together with the time it was created.
    public final String createUserId() {
        // Random UUID in its standard 36-character hyphenated text form.
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // Each call overwrites both keys, so any earlier id is lost for good. The time is
        // wall-clock milliseconds since the epoch.
        this.userId.setValue(string);
        this.createdTime.setValue(System.currentTimeMillis());
        return string;
    }
}
