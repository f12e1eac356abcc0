package com.qualeren.sdk.internal.framework.analytics;

import java.util.LinkedHashMap;

/** The time (epoch milliseconds) of the last impression recorded for each uid. */
public final class ImpressionCache {
   public final LinkedHashMap<String, Long> timestamps = new LinkedHashMap<>();
}
