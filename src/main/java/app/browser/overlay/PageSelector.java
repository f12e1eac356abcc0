/*
 * Maps the page-selector contract onto the keyboard view manager: the current page is the keyboard
 * content height, and setting a page sets the keyboard height, passing false as the second
 * argument.
 */
package app.browser.overlay;

import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.ViewsHandler;

public final class PageSelector extends BasePageSelector {
   @Override
   public final int getCurrentPage() {
      ViewsHandler host = this.host;
      return ((KeyboardViewManager)host).getKeyboardContentHeight();
   }

   @Override
   public final void setCurrentPage(int height) {
      ViewsHandler host = this.host;
      ((KeyboardViewManager)host).setKeyboardHeight(height, false);
   }

   public PageSelector(ViewsHandler host) {
      super(host);
   }
}
