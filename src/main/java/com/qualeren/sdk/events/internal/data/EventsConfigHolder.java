package com.qualeren.sdk.events.internal.data;

import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;

import java.util.Map;

import rk.g0_2;
import rk.s_2;

public final class EventsConfigHolder {
    public final ClientConfigLoader clientConfigLoader;
    public final EventUserIdStore eventUserId;
    public final s_2 mapAdapter;

    public EventsConfigHolder(g0_2 moshi, ClientConfigLoader clientConfigLoader, EventUserIdStore eventUserId) {
        bh.e_2.t(moshi, "moshi");
        bh.e_2.t(clientConfigLoader, "clientConfigLoader");
        bh.e_2.t(eventUserId, "eventUserId");
        this.clientConfigLoader = clientConfigLoader;
        this.eventUserId = eventUserId;
        // Builds an adapter for a JSON object mapping strings to strings from the given Moshi
        // instance, once per holder.
        this.mapAdapter = moshi.c(bh.e_2.m0(Map.class, String.class, String.class), sk.e_2.a, null);
    }
}
