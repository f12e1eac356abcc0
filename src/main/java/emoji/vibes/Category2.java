/*
 * Immutable value holding a category id and an icon id, compared, hashed and printed by both
 * fields.
 */
package emoji.vibes;

import kotlin.jvm.internal.Intrinsics;

public final class Category2 {
  public final String id;
  public final int iconId;

  public Category2(String id, int iconId) {
    // A null id throws here, so id is never null and hashCode can call it without a check.
    Intrinsics.checkNotNullParameter(id, "id");
    this.id = id;
    this.iconId = iconId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Category2)) {
      return false;
    } else {
      Category2 category = (Category2)other;
      if (!Intrinsics.areEqual(this.id, category.id)) {
        return false;
      } else {
        return this.iconId == category.iconId;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Example: id "a" (hash 97) with iconId 5 gives 97 * 31 + 5 = 3012; large values wrap in int
    // arithmetic.
    return this.id.hashCode() * 31 + this.iconId;
  }

  @Override
  public final String toString() {
    return "Category(id=" + this.id + ", iconId=" + this.iconId + ")";
  }
}
