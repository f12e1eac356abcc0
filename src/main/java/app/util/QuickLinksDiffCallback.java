package app.util;

import activation.ui.e_2;

import q4.w_2;

/**
 * Both overrides below apply the same check to the two items, so they always give the same answer.
 */
public final class QuickLinksDiffCallback extends w_2 {

  @Override
  public boolean b(Object oldItem, Object newItem) {
    return e_2.j((QuickLinksPluginItem) oldItem, (QuickLinksPluginItem) newItem);
  }

  @Override
  public boolean d(Object oldItem, Object newItem) {
    return e_2.j((QuickLinksPluginItem) oldItem, (QuickLinksPluginItem) newItem);
  }

}
