package com.qualeren.sdk.analytics

/** The SDK's analytics (MochaSdk.Analytics()): the routers whose clicks and impressions it records. */
class MochaAnalyticsSdk(
    val linkRoute: Any?,
    val contentRoute: Any?,
    val productRoute: Any?,
    val searchRoute: Any?,
    val shopRoute: Any?,
    val advertRoute: Any?,
)
