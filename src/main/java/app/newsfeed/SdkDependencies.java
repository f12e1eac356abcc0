/*
 * Holds the network-check interceptor, logging interceptor and MochaSdkConfig together as one
 * immutable object. ServiceProvider kind 0 builds it from its three providers in this argument
 * order.
 */
package app.newsfeed;

import app.links.NetworkCheckInterceptor;
import logging.LoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.MochaSdkConfig;

public final class SdkDependencies {
    public final NetworkCheckInterceptor noNetworkInterceptor;
    public final LoggingInterceptor loggingInterceptor;
    public final MochaSdkConfig monetizationConfig;

    public SdkDependencies(NetworkCheckInterceptor noNetworkInterceptor, LoggingInterceptor loggingInterceptor, MochaSdkConfig monetizationConfig) {
        // All three are required; a null argument throws before any field is assigned.
        Intrinsics.checkNotNullParameter(noNetworkInterceptor, "noNetworkInterceptor");
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(monetizationConfig, "monetizationConfig");
        this.noNetworkInterceptor = noNetworkInterceptor;
        this.loggingInterceptor = loggingInterceptor;
        this.monetizationConfig = monetizationConfig;
    }
}
