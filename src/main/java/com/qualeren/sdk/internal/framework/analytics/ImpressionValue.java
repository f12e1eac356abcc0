package com.qualeren.sdk.internal.framework.analytics;

/**
 * The impression-value scorer that QuickLinksRepository holds; the score itself (clicks times
 * weight over impressions) is computed where the quick links are read.
 */
public final class ImpressionValue {
}
