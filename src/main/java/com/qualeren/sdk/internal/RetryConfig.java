package com.qualeren.sdk.internal;

public final class RetryConfig {
    public final int maxRetries;
    public final vq.f_2 timeout;

    /**
     * Every instance has 10 retries and a timeout built from 24.
     */
    public RetryConfig() {
        vq.f_2 timeout = vq.f_2.b(24L);
        this.maxRetries = 10;
        this.timeout = timeout;
    }
}
