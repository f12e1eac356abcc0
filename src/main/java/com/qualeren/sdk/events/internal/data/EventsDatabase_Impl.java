package com.qualeren.sdk.events.internal.data;

import androidx.lifecycle.s1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m5.e0_2;

import r4.k0_2;
import r4.l_2;
import r4.w_2;

import app.prefs.x_2;

/**
 * The events database; the DAO bundle is created lazily on first use and then reused.
 */
public final class EventsDatabase_Impl extends EventsDatabase {
    public volatile EventsDaoBundle dao;

    @Override
    public final w_2 f() {
        HashMap map = new HashMap<>(0);
        HashMap map1 = new HashMap<>(0);
        return new w_2(this, map, map1, "events");
    }

    @Override
    public final w4.g_2 g(l_2 configuration) {
        k0_2 openHelper = new k0_2(configuration, new e0_2(this, 1, 4), "64756bd5172a502c2e3251cc5eff014a",
                "3d55078f7a5f9c902fe44557c2df0e76");
        w4.d_2 configBuilder = s1_2.g(configuration.a);
        configBuilder.b = configuration.b;
        configBuilder.c = openHelper;
        w4.e_2 config = configBuilder.a();
        return configuration.c.create(config);
    }

    @Override
    public final List h(LinkedHashMap map) {
        return new ArrayList<>();
    }

    @Override
    public final Set j() {
        return new HashSet<>();
    }

    @Override
    public final Map k() {
        HashMap map = new HashMap<>();
        map.put(EventsDaoBundle.class, Collections.emptyList());
        return map;
    }

    /**
     * Double-checked locking on the volatile field. The unlocked read skips the lock once the
     * bundle is set. The second check inside synchronized means concurrent first calls still build
     * only one bundle.
     */
    @Override
    public final EventsDaoBundle eventsDao() {
        if(this.dao != null) {
            return this.dao;
        }
        EventsDaoBundle dao;
        synchronized(this) {
            if(this.dao == null) {
                EventsDaoBundle bundle = new EventsDaoBundle();
                bundle.first = this;
                bundle.second = new u5.b_2(bundle, this, 10);
                // Adapter kind 0 deletes an event by rowid and kind 1 updates its status.
                bundle.third = new EventEntityAdapter(this, 0);
                bundle.fourth = new EventEntityAdapter(this, 1);
                bundle.fifth = new x_2(bundle, this, 3);
                this.dao = bundle;
            }
            dao = this.dao;
        }
        return dao;
    }
}
