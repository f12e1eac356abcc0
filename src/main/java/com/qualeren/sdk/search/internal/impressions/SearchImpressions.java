/*
 * Holds the shared map from impression category to the list of seen item hashes that
 * ImpressionTracker fills.
 */
package com.qualeren.sdk.search.internal.impressions;

import com.qualeren.sdk.search.SearchListener;

import java.util.LinkedHashMap;
import java.util.List;

public final class SearchImpressions implements SearchListener {
    public final LinkedHashMap impressions = new LinkedHashMap();

    /**
     * Size of the key's list, or 0 when the key has no entry.
     */
    public static int countOf(LinkedHashMap linkedHashMap, ImpressionKey impressionKey) {
        int i = 0;
        List list = (List) linkedHashMap.get(impressionKey);
        if (list != null) {
            i = list.size();
        }
        return i;
    }
}
