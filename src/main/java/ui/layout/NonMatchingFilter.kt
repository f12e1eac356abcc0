/*
 * Predicate that keeps every item except ThemeItem instances.
 */
package ui.layout

class NonMatchingFilter : Function1<ItemOwner, Boolean> {
  override fun invoke(item: ItemOwner) = item !is ThemeItem

  companion object {
    val instance = NonMatchingFilter()
  }
}
