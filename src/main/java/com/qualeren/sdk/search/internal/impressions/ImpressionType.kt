package com.qualeren.sdk.search.internal.impressions

/** The kinds of items whose impressions the widget counts, one list each. */
enum class ImpressionType : ImpressionKey {
    RECENT_SEARCHES,
    QUICK_LINKS,
    PRODUCTS,
    BRANDS,
    SUGGESTIONS,
}
