/*
 * Requires a non-null bandit directory name, throwing on null, and keeps nothing.
 */
package com.qualeren.sdk.ml.internal.bandit;

import kotlin.jvm.internal.Intrinsics;

public final class BanditConfig {
    public BanditConfig(String banditDirectory) {
        Intrinsics.checkNotNullParameter(banditDirectory, "banditDirectory");
    }
}
