/*
 * Public factory for caller-defined events that validates the name before building the event.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep
import com.qualeren.sdk.MochaSdkException

@Keep
class CustomEvent private constructor(event: String) : Event(event) {
    @Keep
    companion object {

        @Throws(MochaSdkException::class)
        fun create(event: String): CustomEvent {
            // Rejects empty or whitespace-only names, and any name equal to a built-in
            // MochaEventType string, so a custom event never carries a reserved name.
            if (event.isEmpty() || event.isBlank()) {
                throw MochaSdkException("Invalid event name: $event")
            }
            if (MochaEventType.values().any { it.event == event }) {
                throw MochaSdkException("Invalid event name: $event")
            }
            return CustomEvent(event)
        }
    }
}
