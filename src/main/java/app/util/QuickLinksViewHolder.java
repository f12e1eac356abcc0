/*
 * Holds one QuickLinksItemView so the adapter can reach its image and label without casting
 * itemView.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class QuickLinksViewHolder extends RecyclerView.ViewHolder {

  public final QuickLinksItemView view;

  public QuickLinksViewHolder(QuickLinksItemView quickLinksItemView) {
    super(quickLinksItemView);
    this.view = quickLinksItemView;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof QuickLinksViewHolder)) {
      return false;
    }
    // Equality and the hash follow the wrapped view, so two holders are equal only when their
    // views are equal.
    return Intrinsics.areEqual(this.view, ((QuickLinksViewHolder) obj).view);
  }

  public final int hashCode() {
    return this.view.hashCode();
  }

  public final String toString() {
    return "QuickLinksPluginViewHolder(view=" + this.view + ")";
  }

}
