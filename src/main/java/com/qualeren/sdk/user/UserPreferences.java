/*
 * Persists user-level settings in the SharedPreferences file user-preferences and copies the
 * stored user id to analytics. The preferences handle and the analytics instance are both fixed at
 * construction.
 */
package com.qualeren.sdk.user;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.Analytics;

public final class UserPreferences {
    public final Analytics analytics;
    public final SharedPreferences preferences;

    public UserPreferences(Context context, Analytics analytics) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("user-preferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        preferences = sharedPreferences;
    }

    /** Keeps the id the app knows its user by and gives it to analytics as the user property user_id. */
    public final void setUserId(String userId) {
        // apply updates memory at once and writes to disk in the background without reporting
        // failure, so analytics is updated either way.
        preferences.edit().putString("user_id", userId).apply();
        analytics.setUserProperty("user_id", userId);
    }
}
