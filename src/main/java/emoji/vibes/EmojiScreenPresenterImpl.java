package emoji.vibes;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.ScopeOwner;
import app.search.PanelPresenter;

import core.PresenterProvider;

/**
 * Adds nothing to PanelPresenter. It only passes the editor, core, navigator and scope owner on.
 */
public final class EmojiScreenPresenterImpl extends PanelPresenter {
   public EmojiScreenPresenterImpl(CatalogSource editor, PresenterProvider core, KeyboardNavigator navigator, ScopeOwner scopeOwner) {
      super(editor, core, navigator, scopeOwner);
   }
}
