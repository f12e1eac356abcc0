/*
 * Mutable five-slot holder whose slot meanings depend on how it was filled. As a builder,
 * buildExecution() and buildFrame() cast the slots to their own types, reject missing required
 * ones and construct an o0_2 or t0_2. The three-argument constructor instead fills the slots with
 * resolver components and a BrandBinding linked back to this bundle. getModule() and getStorage()
 * then read from the first slot. Calling a method whose casts do not match the slot contents
 * throws ClassCastException.
 */
package com.qualeren.sdk.events.internal.data;

import com.qualeren.sdk.internal.framework.database.BrandBinding;

import dn.a0_2;

import java.util.List;

import ro.u_2;

import so.c1_2;

import ud.h1_2;
import ud.o0_2;
import ud.p1_2;
import ud.q1_2;
import ud.t0_2;

public final class EventsDaoBundle {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public EventsDaoBundle(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public final o0_2 buildExecution() {
        String s;
        // Names of absent slots are appended one by one so the message lists them all. For
        // example, fourth and fifth both null gives "Missing required properties: signal
        // binaries". Slots first to third may be null.
        if ((q1_2) fourth == null) {
            s = " signal";
        } else {
            s = "";
        }
        if ((List) fifth == null) {
            s = s.concat(" binaries");
        }
        if (!s.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(s));
        }
        return new o0_2((List) first, (p1_2) second, (h1_2) third, (q1_2) fourth, (List) fifth);
    }

    public final t0_2 buildFrame() {
        String s;
        // Slot third is the only one not checked here and may stay null.
        if ((Long) first == null) {
            s = " pc";
        } else {
            s = "";
        }
        if ((String) second == null) {
            s = s.concat(" symbol");
        }
        if ((Long) fourth == null) {
            s = k6.c_2.j(s, " offset");
        }
        if ((Integer) fifth == null) {
            s = k6.c_2.j(s, " importance");
        }
        if (!s.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(s));
        }
        return new t0_2((Long) first, (String) second, (String) third, (Long) fourth, (Integer) fifth);
    }

    public final a0_2 getModule() {
        // Requires the bundle built by the three-argument constructor, where the first slot holds
        // the components.
        return ((on.a_2) first).o;
    }

    public final u_2 getStorage() {
        return ((on.a_2) first).a;
    }

    public EventsDaoBundle(on.a_2 components, on.h_2 typeParameterResolver, bm.g_2 delegateForDefaultTypeQualifiers) {
        bh.e_2.t(components, "components");
        bh.e_2.t(typeParameterResolver, "typeParameterResolver");
        bh.e_2.t(delegateForDefaultTypeQualifiers, "delegateForDefaultTypeQualifiers");
        first = components;
        second = typeParameterResolver;
        third = delegateForDefaultTypeQualifiers;
        // Slots third and fourth both receive the default type qualifier delegate.
        fourth = delegateForDefaultTypeQualifiers;
        BrandBinding binding = new BrandBinding();
        // The binding points back to this bundle, so the two objects reference each other.
        binding.first = this;
        binding.second = typeParameterResolver;
        qn.d_2 inner = new qn.d_2();
        binding.third = inner;
        binding.fourth = new c1_2(inner);
        fifth = binding;
    }

    /**
     * Leaves every slot null so a caller can fill them one by one before a build call.
     */
    public EventsDaoBundle() {
    }
}
