package app.ime.bridge

class NoOpHandlerCallback : (KeyboardComponent) -> Set<Any> {
  /**
   * Ignores the component and always returns an empty set.
   */
  override fun invoke(it: KeyboardComponent): Set<Any> = emptySet()

  companion object {
    val instance = NoOpHandlerCallback()
  }
}
