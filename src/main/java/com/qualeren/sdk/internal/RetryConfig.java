package com.qualeren.sdk.internal;

public final class RetryConfig {
    public final int maxRetries;
    public final org.threeten.bp.Duration timeout;

    /**
     * Every instance has 10 retries and a timeout of 24 hours.
     */
    public RetryConfig() {
        org.threeten.bp.Duration timeout = org.threeten.bp.Duration.ofHours(24L);
        this.maxRetries = 10;
        this.timeout = timeout;
    }

    /** How many conversations the search SDK keeps (the least recently updated go first). */
    public final int getMaxConversations() {
        return maxRetries;
    }
}
