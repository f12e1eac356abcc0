/*
 * Immutable pair of a label and an image URL with value-based equals, hashCode and toString; the
 * diff callback relies on equals to decide whether two items match.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.i_2;

public final class QuickLinksPluginItem {

  public final String label;

  public final String imageUrl;

  /**
   * Both values are required; passing null for either throws during construction.
   */
  public QuickLinksPluginItem(String label, String imageUrl) {
    Intrinsics.checkNotNullParameter(label, "label");
    Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
    this.label = label;
    this.imageUrl = imageUrl;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof QuickLinksPluginItem)) {
      return false;
    }
    QuickLinksPluginItem quickLinksPluginItem = (QuickLinksPluginItem) obj;
    if (Intrinsics.areEqual(this.label, quickLinksPluginItem.label)) {
      return Intrinsics.areEqual(imageUrl, quickLinksPluginItem.imageUrl);
    }
    return false;
  }

  public final int hashCode() {
    // Consistent with equals: the label hash times 31 plus the URL hash, so equal items always
    // produce equal hashes.
    return imageUrl.hashCode() + (this.label.hashCode() * 31);
  }

  public final String toString() {
    return i_2.l(new StringBuilder("QuickLinksPluginItem(label=").append(this.label).append(", imageUrl="),
        imageUrl, ")");
  }

}
