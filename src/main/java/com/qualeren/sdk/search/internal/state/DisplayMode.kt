package com.qualeren.sdk.search.internal.state

/** Where the widget shows the quick links: not at all, or as the list at its bottom. */
enum class DisplayMode {
    NONE,
    BOTTOM,
}
