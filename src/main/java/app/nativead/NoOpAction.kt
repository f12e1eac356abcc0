/*
 * An action that does nothing, shared as one instance through NO_OP.
 */
package app.nativead

object NoOpAction : (() -> Unit) {
  override fun invoke() {}

  @JvmField val NO_OP: () -> Unit = this
}
