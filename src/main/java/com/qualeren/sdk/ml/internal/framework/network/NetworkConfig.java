/*
 * Carries the user-agent source and the custom interceptor list for network setup. Both are
 * required non-null. The mutable userAgent string is not set here and starts null.
 */
package com.qualeren.sdk.ml.internal.framework.network;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetworkConfig {
    public final NetworkUserAgent networkUserAgent;
    public String userAgent;
    public final List customInterceptors;

    public NetworkConfig(NetworkUserAgent networkUserAgent, List customInterceptors) {
        Intrinsics.checkNotNullParameter(networkUserAgent, "networkUserAgent");
        Intrinsics.checkNotNullParameter(customInterceptors, "customInterceptors");
        this.networkUserAgent = networkUserAgent;
        this.customInterceptors = customInterceptors;
    }
}
