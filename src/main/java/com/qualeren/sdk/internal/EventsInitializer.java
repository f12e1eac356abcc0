package com.qualeren.sdk.internal;

import bm.y_2;

import com.qualeren.sdk.events.MochaEventsSdk;

import m5.j0_2;

public final class EventsInitializer extends hm.i_2 implements nm.k_2 {
    public final MochaEventsSdk sdk;

    public EventsInitializer(MochaEventsSdk mochaEventsSdk, fm.e_2 continuation) {
        super(1, continuation);
        this.sdk = mochaEventsSdk;
    }

    @Override
    public final fm.e_2 create(fm.e_2 continuation) {
        return new EventsInitializer(this.sdk, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke runs a fresh instance from create.
        return ((EventsInitializer) create((fm.e_2) obj)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j0_2.x0(obj);
        // Runs without suspending: legacy work is cancelled first, then initial events are tracked
        // before ongoing tracking starts.
        MochaEventsSdk mochaEventsSdk = this.sdk;
        mochaEventsSdk.cancelLegacyWork$keyboard_sdk_release();
        mochaEventsSdk.trackInitialEvents$keyboard_sdk_release();
        mochaEventsSdk.startEventTracking$keyboard_sdk_release();
        return y_2.a;
    }
}
