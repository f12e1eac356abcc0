/*
 * Wraps a KeyboardSessionAnalytics so that calling this function with text forwards it to
 * onTextTyped.
 */
package app.keyboard.session

internal class OnTextTypedReference(private val receiver: KeyboardSessionAnalytics) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        receiver.onTextTyped(text)
    }
}
