package analyticsimpl

import app.analytics2.Analytics
import app.keyboard.session.KeyboardSessionAnalytics

// The names the input method service uses for the keyboard analytics classes.

typealias KeyboardAnalyticsImpl = KeyboardSessionAnalytics
typealias AnalyticsEventSender = Analytics

/** The typing-session events that the editor action of a field triggers. */
enum class TrackedEvent(val eventName: String) {
    KEYBOARD_SEARCH("keyboard_search"),
    KEYBOARD_SEND("keyboard_send"),
}
