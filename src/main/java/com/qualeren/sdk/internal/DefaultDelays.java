package com.qualeren.sdk.internal;

import kotlin.ResultKt;

public abstract class DefaultDelays {
    /**
     * Built once at class load and shared by every user.
     */
    public static final vq.f_2 defaultDelay = vq.f_2.a(0, org.threeten.bp.jdk8.Jdk8Methods.safeMultiply(60, 10L));
}
