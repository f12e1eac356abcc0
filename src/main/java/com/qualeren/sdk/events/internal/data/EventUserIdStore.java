package com.qualeren.sdk.events.internal.data;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.LongPreference;
import com.qualeren.sdk.internal.framework.data.StringPreference;

import java.util.UUID;

import kotlin.ResultKt;

import vq.t_2;
import vq.v_2;

/**
 * Keeps the events user id and its creation time in the shared client preferences.
 */
public final class EventUserIdStore {
    public final StringPreference userId;
    public final LongPreference createdTime;

    public EventUserIdStore(ClientPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        SharedPreferences sharedPreferences = preferences.preferences;
        StringPreference userId = new StringPreference(sharedPreferences, "events_user_id");
        // Each preference is initialized before it is stored in its field.
        userId.initialize();
        this.userId = userId;
        LongPreference createdTime = new LongPreference(sharedPreferences, "events_user_id_created_time");
        createdTime.initialize();
        this.createdTime = createdTime;
    }

    // Stores a fresh random id together with the time it was created.
    public final String createUserId() {
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // The id is written before the time, so a failure between the two writes leaves the new id
        // paired with the previous creation time.
        this.userId.setValue(string);
        t_2 zone = t_2.f;
        org.threeten.bp.jdk8.Jdk8Methods.requireNonNull(zone, "zone");
        vq.a_2 clock = new vq.a_2(zone);
        v_2 now = v_2.o(vq.g_2.n(System.currentTimeMillis()), clock.a);
        Long millis = vq.g_2.o(now.l(), now.a.b.d).s();
        this.createdTime.setValue(millis);
        return string;
    }
}
