/*
 * Holds the keyboard view manager, the input controller and the preferences that the bridge
 * actions share, and puts the keyboard back into its normal state when page input ends.
 */
package browser.keyboard;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.ViewsHandler;

import app.prefs2.PrefsHolder;

public final class KeyboardHandler {
    /**
     * Declared as ViewsHandler and CatalogSource but cast to KeyboardViewManager and InputHandler
     * wherever used, so other implementations fail with ClassCastException.
     */
    public final ViewsHandler keyboardUi;
    public final CatalogSource inputController;
    public final PrefsHolder settings;

    public KeyboardHandler(final ViewsHandler keyboardUi, final CatalogSource inputController, final PrefsHolder settings) {
        this.keyboardUi = keyboardUi;
        this.inputController = inputController;
        this.settings = settings;
    }

    /**
     * Undoes BeginInputAction: overlays go back in front, the view shown above the keyboard is
     * removed, and input returns from the web view to the keyboard's own connection. Called on
     * focus loss and on form submit.
     */
    public final void hideKeyboard() {
        final ViewsHandler keyboardUi = this.keyboardUi;
        ((KeyboardViewManager)keyboardUi).bringOverlaysToFront();
        ((KeyboardViewManager)keyboardUi).removeViewAboveKeyboard();
        ((InputHandler)this.inputController).restoreInputConnection();
    }
}
