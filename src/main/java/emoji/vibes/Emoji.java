/*
 * Immutable value pairing an emoji label with its list of variation strings, with equality,
 * hashing and text based on both.
 */
package emoji.vibes;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Emoji {
  public final String label;
  public final List<String> variations;

  public Emoji(String label, List<String> variations) {
    Intrinsics.checkNotNullParameter(label, "label");
    // Both arguments must be non-null or these checks throw, so later methods dereference them
    // freely.
    Intrinsics.checkNotNullParameter(variations, "variations");
    this.label = label;
    this.variations = variations;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Emoji)) {
      return false;
    } else {
      Emoji emoji = (Emoji)other;
      if (!Intrinsics.areEqual(this.label, emoji.label)) {
        return false;
      } else {
        // List equality compares elements in order, so the same variations in a different order
        // make two emojis unequal.
        return Intrinsics.areEqual(this.variations, emoji.variations);
      }
    }
  }

  @Override
  public final int hashCode() {
    int labelHash = this.label.hashCode();
    return labelHash * 31 + this.variations.hashCode();
  }

  @Override
  public final String toString() {
    return "Emoji(label=" + this.label + ", variations=" + this.variations + ")";
  }
}
