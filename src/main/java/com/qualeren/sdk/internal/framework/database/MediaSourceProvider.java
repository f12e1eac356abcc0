/*
 * Keeps five untyped slots whose meaning depends on the method used. build() reads them as fields
 * of a ud.q0_2 and throws, naming every missing required one. createSource locks on type and
 * caches one ia.h_2 request in frames for the ca.k0_2 configuration held in extra. It rebuilds
 * that request through createRequest only when wb.c0_2.a(configuration, extra) is false.
 * createRequest copies the configuration's string map into a com.bumptech.glide.l_2, checks the
 * scheme list, and builds the request from copies of the configuration's arrays. createDataSource
 * wraps the Context read from type in an si.d_2.
 */
package com.qualeren.sdk.internal.framework.database;

import android.content.Context;
import android.net.Uri;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import ud.p1_2;

public final class MediaSourceProvider {
    public Object extra;
    public Object frames;
    public Object message;
    public Object overflowCount;
    public Object type;

    /**
     * Only mode 2 creates the plain Object in type that createSource locks on. Any other mode,
     * like the no-argument constructor, leaves every slot null, and synchronized on a null type
     * throws NullPointerException.
     */
    public MediaSourceProvider(int mode) {
        if (mode != 2) {
            return;
        }
        this.type = new Object();
    }

    /**
     * Each null required slot adds its name with a leading space, so a missing type and frames
     * give "Missing required properties: type frames". extra and message may stay null.
     */
    public final ud.q0_2 build() {
        String str = "";
        if ((String) this.type == null) {
            str = " type";
        }

        if ((List) this.frames == null) {
            str = str.concat(" frames");
        }

        if ((Integer) this.overflowCount == null) {
            str = k6.c_2.j(str, " overflowCount");
        }

        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }

        return new ud.q0_2((String) this.type, (String) this.extra, (List) this.frames, (p1_2) this.message,
                (Integer) this.overflowCount);
    }

    public final ia.h_2 createRequest(ca.k0_2 configuration) {
        // A ub.w_2 already stored in message is used as it is. Otherwise a new one gets
        // overflowCount, cast to String, as its b.
        ub.w_2 dataSourceFactory = (ub.w_2)this.message;
        if(dataSourceFactory == null) {
            dataSourceFactory = new ub.w_2();
            dataSourceFactory.b = (String)this.overflowCount;
        }

        Uri uri;
        com.bumptech.glide.l_2 callback = new com.bumptech.glide.l_2(
                (uri = configuration.b) == null ? null : uri.toString(), configuration.f, dataSourceFactory);

        for (Map.Entry entry : (Set<Map.Entry>) configuration.c.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // getClass on key and value throws NullPointerException for a null entry before
            // anything is stored in callback.d.
            key.getClass();
            value.getClass();

            synchronized (((Map)callback.d)) {
                ((Map)callback.d).put(key, value);
            }
        }

        HashMap parameters = new HashMap<>();
        UUID defaultUuid = ca.h_2.a;
        z3.a_2 errorPolicy = new z3.a_2();
        UUID uuid = configuration.a;
        ia.b0_2 drmProvider = ia.d0_2.d;
        uuid.getClass();
        boolean multiSession = configuration.d;
        boolean secureLoad = configuration.e;
        int[] schemes = androidx.work.h0_2.u0((List) configuration.g);

        // Each scheme must be 1 or 2, and hd.b_2.e receives that result. A list such as [1, 3]
        // sends false for the 3.
        for(int scheme : schemes) {
            boolean valid = true;
            if (scheme != 2 && scheme != 1) {
                valid = false;
            }
            hd.b_2.e(valid);
        }

        // Cloning schemes and copying configuration.h keeps later changes to the configuration's
        // arrays out of the request. A null h stays null.
        int[] schemesCopy = (int[]) schemes.clone();
        ia.h_2 request = new ia.h_2(uuid, drmProvider, callback, parameters, multiSession, schemesCopy, secureLoad,
                errorPolicy, 300000L);

        byte[] data = configuration.h;
        byte[] dataCopy = data != null ? Arrays.copyOf(data, data.length) : null;

        hd.b_2.l(request.w.isEmpty());
        request.a0 = 0;
        request.b0 = dataCopy;

        return request;
    }

    public MediaSourceProvider() {
        super();

    }

    public final ia.r_2 createSource(ca.n0_2 item) {
        item.b.getClass();

        ca.k0_2 configuration = item.b.c;
        if (configuration != null && wb.c0_2.a >= 18) {
            ia.r_2 source;
            // The lock covers both the comparison with the cached configuration in extra and the
            // refresh of frames, so a caller never reads frames while another thread is between
            // storing extra and storing frames.
            synchronized(this.type) {
                if(!wb.c0_2.a(configuration, (ca.k0_2)this.extra)){
                    this.extra = configuration;
                    this.frames = this.createRequest(configuration);
                }

                source = (ia.r_2)this.frames;
                source.getClass();
            }
            return source;
        }

        return ia.r_2.x;
    }

    public final si.d_2 createDataSource() {
        Context context = ((nh.m_2) (kh.d_2) this.type).a;
        androidx.work.h0_2.r(context);

        return new si.d_2(context);
    }
}
