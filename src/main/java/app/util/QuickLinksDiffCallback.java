/*
 * Tells ListAdapter how to compare two QuickLinksPluginItem values when a new list is submitted.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

public final class QuickLinksDiffCallback extends DiffUtil.ItemCallback {

  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    return Intrinsics.areEqual((QuickLinksPluginItem) oldItem, (QuickLinksPluginItem) newItem);
  }

  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    // Identity also uses full equality, so an item whose label or URL changes is treated as
    // removed and re-inserted rather than updated in place.
    return Intrinsics.areEqual((QuickLinksPluginItem) oldItem, (QuickLinksPluginItem) newItem);
  }

}
