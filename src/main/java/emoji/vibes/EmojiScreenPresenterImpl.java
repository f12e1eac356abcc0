/*
 * Passes the catalog source, the lazy core, the navigator and the scope owner unchanged to
 * PanelPresenter, and adds no behaviour.
 */
package emoji.vibes;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.LifecycleOwner;
import app.search.PanelPresenter;

import dagger.Lazy;

public final class EmojiScreenPresenterImpl extends PanelPresenter {
   public EmojiScreenPresenterImpl(CatalogSource editor, Lazy core, KeyboardNavigator navigator, LifecycleOwner scopeOwner) {
      super(editor, core, navigator, scopeOwner);
   }
}
