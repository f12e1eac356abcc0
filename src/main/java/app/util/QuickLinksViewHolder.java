package app.util;

import activation.ui.e_2;

import q4.w1_2;

public final class QuickLinksViewHolder extends w1_2 {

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
    // Two holders are equal when they hold equal views; hashCode uses the same view so the two
    // stay consistent.
    return e_2.j(this.view, ((QuickLinksViewHolder) obj).view);
  }

  public final int hashCode() {
    return this.view.hashCode();
  }

  public final String toString() {
    return "QuickLinksPluginViewHolder(view=" + this.view + ")";
  }

}
