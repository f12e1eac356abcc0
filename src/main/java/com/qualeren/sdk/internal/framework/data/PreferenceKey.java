package com.qualeren.sdk.internal.framework.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The preference keys under which each synced campaign keeps its sync state (a SyncPreference as
 * JSON). A sync worker names its campaign by the key.
 */
public enum PreferenceKey {
    CONFIG("client_config-sync"),
    ADVERTS("adverts-sync"),
    BANNERS("banners-sync"),
    BRANDS_KEYWORDS("brands_keywords-sync"),
    PRODUCTS("products-sync"),
    PRODUCTS_KEYWORDS("products_keywords-sync"),
    SUGGESTIONS("suggestions-sync"),
    QUICKLINKS("quicklinks-sync"),
    KEYBOARD_THEMES("keyboard_themes-sync"),
    VIBES("vibes-sync");

    /** Every key, in declaration order; clearing the sync state removes each of them. */
    public static final List<PreferenceKey> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final String key;

    PreferenceKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The entry whose key is {@code key}, or null. */
    public static PreferenceKey fromKey(String key) {
        for (PreferenceKey entry : ENTRIES) {
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }
}
