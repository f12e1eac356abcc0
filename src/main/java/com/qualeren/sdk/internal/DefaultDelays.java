package com.qualeren.sdk.internal;

import m5.j0_2;

public abstract class DefaultDelays {
    /**
     * Built once at class load and shared by every user.
     */
    public static final vq.f_2 defaultDelay = vq.f_2.a(0, j0_2.m0(60, 10L));
}
