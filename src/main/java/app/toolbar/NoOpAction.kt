/*
 * A single shared function object whose invoke does nothing at all.
 */
package app.toolbar

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
