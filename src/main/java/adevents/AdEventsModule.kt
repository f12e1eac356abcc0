package adevents

/** The ad-events component's module (no state). */
class AdEventsModule(@Suppress("UNUSED_PARAMETER") kind: Int)
