/*
 * Insertion-ordered set whose entries ExpandableBrowserPresenter reads as SearchPanelPresenter on
 * stop.
 */
package app.browser.overlay;

import java.util.LinkedHashSet;

public final class ViewRegistry {
  public final LinkedHashSet views = new LinkedHashSet<>();
}
