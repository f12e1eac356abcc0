package app.ime.bridge

class NoOpListener : (KeyboardComponent, List<Any>) -> List<Any> {
  /**
   * Both arguments are ignored; the result is always an empty list.
   */
  override fun invoke(component: KeyboardComponent, items: List<Any>): List<Any> = emptyList()

  companion object {
    val instance = NoOpListener()
  }
}
