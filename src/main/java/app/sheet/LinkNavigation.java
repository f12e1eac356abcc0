package app.sheet;

import activation.ui.RuntimeChecks;

import app.links.LinkOpener;

public final class LinkNavigation implements NavigationSource {

  public final LinkOpener navigator;

  public LinkNavigation(LinkOpener navigator) {
    // A null opener is rejected at construction, so navigator is never null.
    RuntimeChecks.checkNotNullParameter(navigator, "linkNavigator");

    this.navigator = navigator;
  }
}
