package app.keyboard.session

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTarget
import app.ime.bridge.CatalogSource
import app.ime.bridge.ToolbarItem
import analyticsimpl.TrackedEvent

/**
 * The keyboard's analytics (the object behind ImeComponent.keyboardAnalytics): counts what is
 * typed and tapped while the keyboard is shown, tracks typing sessions, and sends the counters as
 * one "keyboard_session" event through [eventSender] when the keyboard window is hidden.
 */
class KeyboardSessionAnalytics(
    @JvmField val eventSender: Analytics,
    @JvmField val editor: CatalogSource?,
) : AnalyticsTarget {
    /** Named counters (send_count, backspace_count, emoji_suggested_count...), in first-use order. */
    val counters = LinkedHashMap<String, Int>()
    var typedCharacterCount = 0
    var lastPressedKeyCode = 0
    var lastReleasedKeyCode = 0
    /** The screen the keyboard shows (letters, symbols, emoji), for events that name it. */
    var currentScreen: AnalyticsScreen = AnalyticsScreen.KEYBOARD_LETTERS
    val sessionTracker = SessionTracker(eventSender)

    fun incrementCounter(name: String) {
        counters[name] = (counters[name] ?: 0) + 1
    }

    /** A counted event; the same as [incrementCounter]. */
    fun recordEvent(name: String) = incrementCounter(name)

    /** The text typed in this session so far, committed on the running typing session. */
    fun onTextTyped(text: CharSequence) {
        sessionTracker.session?.let(textCommitLambda(text))
    }

    /** A toolbar button takes the user away from the keys: the tap is sent at once. */
    fun trackToolbarExit(item: ToolbarItem) {
        val name = item.title ?: item.javaClass.simpleName
        eventSender.send(AnalyticsEvent.buildButtonTappedEvent(name, currentScreen), false)
    }

    /** Sends the counters gathered since the last flush and starts again from zero. */
    fun flush() {
        if (counters.isEmpty() && typedCharacterCount == 0) return
        val event = AnalyticsEvent("keyboard_session", 0)
        counters.forEach { (name, count) -> event.putInt(count, name) }
        event.putInt(typedCharacterCount, "typed_character_count")
        eventSender.send(event, false)
        counters.clear()
        typedCharacterCount = 0
    }

    override fun onWindowHidden() {
        sessionTracker.end()
        flush()
    }

    override fun onStop() = flush()

    override fun onDestroy() = flush()

    override fun onKeyboardChanged() = Unit

    override fun onNetworkChanged() = Unit

    override fun onPause() = Unit

    override fun onResume() = Unit

    override fun onStart() = Unit

    /** One typing session at a time: started by the first typed key, ended when the window hides. */
    class SessionTracker(private val eventSender: Analytics) {
        var session: TypingSession? = null

        /** Sends [event] with the running session's key count and length in milliseconds. */
        fun track(event: TrackedEvent) {
            val analyticsEvent = AnalyticsEvent(event.eventName, 0)
            session?.let {
                analyticsEvent.putInt(it.keyCount, "key_count")
                analyticsEvent.putInt((System.currentTimeMillis() - it.startTime).toInt(), "duration_ms")
            }
            eventSender.send(analyticsEvent, false)
        }

        fun end() {
            session = null
        }
    }
}
