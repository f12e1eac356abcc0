package ui.layout

/**
 * Joins the string forms of items, separated by commas.
 */
class ItemJoiner : Function2<String, ItemOwner, String> {

  override fun invoke(prev: String, next: ItemOwner): String {
    return when {
      // An empty accumulator means no item yet, so no leading comma is written.
      prev.isEmpty() -> next.toString()
      else -> "$prev, $next"
    }
  }

  companion object {
    val instance = ItemJoiner()
  }
}
