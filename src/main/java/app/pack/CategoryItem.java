/*
 * Wraps a Category2 as a selectable named item, using the category's id as the item's name.
 */
package app.pack;

import kotlin.jvm.internal.Intrinsics;

import emoji.vibes.Category2;

public final class CategoryItem extends NamedItem {

    public final Category2 category;

    public CategoryItem(Category2 category) {
        super(category.id);
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
    }
}
