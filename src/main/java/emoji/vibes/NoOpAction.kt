/*
 * Zero-argument function that does nothing, with a shared default instance.
 */
package emoji.vibes

class NoOpAction(private val arity: Int) : () -> Unit {
    override fun invoke() { }

    companion object {
        val DEFAULT_INSTANCE = NoOpAction(0)
    }
}
