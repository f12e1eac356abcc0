package app.annotations

/** Returns [items] unchanged; [index] is stored but not read. */
class ListItemSupplier(val items: List<Any>, val index: Int) : () -> List<Any> {
  /**
   * Returns the same list reference on every call, never a copy.
   */
  override operator fun invoke(): List<Any> = items
}
