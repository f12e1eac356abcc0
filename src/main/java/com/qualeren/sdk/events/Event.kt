/*
 * Base for all events. It holds the name string that the allow-list checks compare.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
abstract class Event(val event: String) {
    internal constructor(event: MochaEventType) : this(event.event)
}
