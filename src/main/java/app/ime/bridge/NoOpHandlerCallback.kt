/*
 * Shared callback that ignores its components and always returns an empty set.
 */
package app.ime.bridge

class NoOpHandlerCallback : (KeyboardComponents) -> Set<Any> {
  override fun invoke(it: KeyboardComponents): Set<Any> = emptySet()

  companion object {
    @JvmField val instance = NoOpHandlerCallback()
  }
}
