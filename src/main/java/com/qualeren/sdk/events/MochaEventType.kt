/*
 * Lists the built-in event names that the SDK itself emits.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

/**
 * All Mocha events
 *
 */
@Keep
enum class MochaEventType(val event: String) {

    // Initialization
    SDK_ERROR("sdk.error"),
    SDK_INSTALL("sdk.install"),
    SDK_FIRST_RUN("sdk.first-run"),
    SDK_DATABASE_UPGRADE("sdk.database.upgrade"),

    // Ads
    SDK_AD_IMPRESSION("sdk.ad.impression"),

    // Search
    SDK_QUICKLINKS_SHOWN("quicklinks_shown"),
    SDK_SEARCH_PERFORMED("searches_performed"),
    SDK_RESULTS_SHOWN("search_results_shown");

    /**
     * Compares against the wire string, not the enum name. For example, SDK_RESULTS_SHOWN matches
     * "search_results_shown".
     */
    fun matches(event: String) = this.event == event

    /**
     * Returns the wire string, so joined logs of opt-out sets show names such as "sdk.install".
     */
    override fun toString(): String = event

    companion object
}
