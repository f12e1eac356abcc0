package app.analytics2

class AnalyticsEvent(@JvmField val name: String, it: Int) {
    // Always 4, whatever the arguments are.
    @JvmField
    val paramLimit: Int = 4

    /**
     * Insertion-ordered, so params print in the order they were put. A repeated name overwrites
     * the earlier value and keeps its place.
     */
    @JvmField
    val params: LinkedHashMap<String, Any> = LinkedHashMap()

    /**
     * The value comes before the name, which is the reverse of putString.
     */
    fun putInt(value: Int, name: String) {
        params[name] = value
    }

    fun putString(name: String, value: String) {
        params[name] = value
    }

    /** The same as putString, under the name the AI-text tooltip's events use. */
    fun put(name: String, value: String) = putString(name, value)

    override fun toString(): String = "Event(name=$name, params=$params)"

    /**
     * The owner of the event builders. Kotlin callers name the builders on the class, with the
     * optional arguments left out or passed by name; Java callers use [EventUtils], which takes
     * this companion as the first argument of its button form.
     */
    companion object {
        @JvmField
        val converter: Companion = this

        fun buildButtonTappedEvent(
            buttonName: String,
            screen: AnalyticsScreen,
            buttonValue: String? = null,
            index: Int? = null,
        ): AnalyticsEvent = EventUtils.buildButtonTappedEvent(buttonName, screen, buttonValue, index)

        fun buildScreenShownEvent(screen: AnalyticsScreen, extra: String? = null): AnalyticsEvent =
            EventUtils.buildScreenShownEvent(screen, extra)
    }
}
