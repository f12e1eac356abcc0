package app.themes3

/**
 * Shared no-op for places that need a (Float) -> Unit but not the value.
 */
object IgnoreFloatCallback : (Float) -> Unit {
    // The value is intentionally ignored.
    override fun invoke(value: Float) {
    }
}
