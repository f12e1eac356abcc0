/*
 * Shared ten-minute Duration, created once when the class loads.
 */
package com.qualeren.sdk.internal;

import kotlin.ResultKt;

public abstract class DefaultDelays {
    public static final org.threeten.bp.Duration defaultDelay = org.threeten.bp.Duration.ofMinutes(10L);
}
