package com.qualeren.sdk.internal

/** One timed step of MochaSdk.start: when it began and ended, and how deep it was nested. */
class TraceEntry(val startMs: Long, val depth: Int) {
    /** Stays at startMs until the step ends, so an unfinished step counts as 0 ms. */
    var endMs: Long = startMs
}

/** The timings of the steps of MochaSdk.start, by name, in the order they began. */
object TraceRecorder {
    val entries: MutableMap<String, TraceEntry> = LinkedHashMap()

    /** The depth of the next entry; 1 is the outermost, printed without indent. */
    var depth: Int = 1
}
