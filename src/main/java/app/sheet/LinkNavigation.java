/*
 * Wraps a non-null LinkOpener as a NavigationSource. A null argument fails the check and is
 * reported under the name linkNavigator.
 */
package app.sheet;

import kotlin.jvm.internal.Intrinsics;

import app.links.LinkOpener;

public final class LinkNavigation implements NavigationSource {

  public final LinkOpener navigator;

  public LinkNavigation(LinkOpener navigator) {
    Intrinsics.checkNotNullParameter(navigator, "linkNavigator");

    this.navigator = navigator;
  }
}
