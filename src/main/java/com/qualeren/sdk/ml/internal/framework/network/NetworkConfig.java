package com.qualeren.sdk.ml.internal.framework.network;

import activation.ui.e_2;

import java.util.List;

public final class NetworkConfig {
    public final NetworkUserAgent networkUserAgent;
    /**
     * The constructor does not set userAgent, so it stays null until something assigns it.
     */
    public String userAgent;
    public final List customInterceptors;

    public NetworkConfig(NetworkUserAgent networkUserAgent, List customInterceptors) {
        e_2.t(networkUserAgent, "networkUserAgent");
        e_2.t(customInterceptors, "customInterceptors");
        this.networkUserAgent = networkUserAgent;
        this.customInterceptors = customInterceptors;
    }
}
