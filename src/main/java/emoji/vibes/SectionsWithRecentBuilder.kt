/*
 * Builds the section list: one DefaultItem first when hasRecent is true, then one CategoryItem per
 * category, in order.
 */
package emoji.vibes

import app.pack.CategoryItem
import app.pack.DefaultItem
import app.pack.BaseItem

object SectionsWithRecentBuilder: (List<Category>, Boolean) -> List<BaseItem> {
	override operator fun invoke(categories: List<Category>, hasRecent: Boolean): List<BaseItem> = buildList {
		if (hasRecent) add(DefaultItem())
		addAll(categories.map(::CategoryItem))
	}
}
