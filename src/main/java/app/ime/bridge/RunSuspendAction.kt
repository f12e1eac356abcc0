/*
 * Runs DefaultHandlers.DEFAULT_CALLBACK on the stored components through an unchecked cast and
 * returns its set.
 */
package app.ime.bridge

class RunSuspendAction(
  private val handler: KeyboardComponents
) {
  suspend fun run(): Set<Any> {
    @Suppress("UNCHECKED_CAST")
    return (DefaultHandlers.DEFAULT_CALLBACK as (KeyboardComponents) -> Set<Any>)(handler)
  }
}
