package app.ime.bridge

class RunSuspendAction(
  private val handler: KeyboardComponent
) {
  suspend fun run(): Set<Any> {
    // Delegates to DEFAULT_CALLBACK with the stored component and adds no work of its own.
    return DEFAULT_CALLBACK(handler)
  }
}
