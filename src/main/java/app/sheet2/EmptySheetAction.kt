/*
 * Shared singleton callback for sheet actions that returns at once.
 */
package app.sheet2

/** No-op action. */
object EmptySheetAction : () -> Unit {
    override fun invoke() {
    }
}
