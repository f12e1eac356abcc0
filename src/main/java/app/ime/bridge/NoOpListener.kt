/*
 * Shared listener that ignores both arguments and always returns an empty list, dropping the given
 * items.
 */
package app.ime.bridge

class NoOpListener : (KeyboardComponents, List<Any>) -> List<Any> {
  override fun invoke(component: KeyboardComponents, items: List<Any>): List<Any> = emptyList()

  companion object {
    @JvmField val instance = NoOpListener()
  }
}
