/*
 * Abstract holder of a ViewsHandler host, through which subclasses read and set an int page value.
 */
package app.browser.overlay;

import app.ime.bridge.ViewsHandler;

public abstract class BasePageSelector {
   public final ViewsHandler host;

   public BasePageSelector(ViewsHandler host) {
      this.host = host;
   }

   public abstract int getCurrentPage();

   public abstract void setCurrentPage(int height);
}
