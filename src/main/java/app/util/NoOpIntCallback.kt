package app.util

/** Callback that takes an Int and does nothing. */
object NoOpIntCallback : Function1<Int, Unit> {
    /**
     * Shared instance for callers that need an (Int) -> Unit but ignore the value.
     */
    override fun invoke(value: Int) {}
}
