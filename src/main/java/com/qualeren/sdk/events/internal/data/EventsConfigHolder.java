/*
 * Groups what events configuration needs: the config repository, the user-id store and a Moshi
 * adapter for JSON objects of string keys and string values.
 */
package com.qualeren.sdk.events.internal.data;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;

import java.util.Map;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

public final class EventsConfigHolder {
    public final ConfigRepository clientConfigLoader;
    public final EventUserIdStore eventUserId;
    public final JsonAdapter mapAdapter;

    public EventsConfigHolder(Moshi moshi, ConfigRepository clientConfigLoader, EventUserIdStore eventUserId) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(clientConfigLoader, "clientConfigLoader");
        Intrinsics.checkNotNullParameter(eventUserId, "eventUserId");
        this.clientConfigLoader = clientConfigLoader;
        this.eventUserId = eventUserId;
        // The adapter is created once here for Map<String, String> with no qualifier annotations,
        // and later uses share this one instance.
        this.mapAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, String.class, String.class), com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null);
    }
}
