package app.jalbedor;

import app.ime.bridge.ToolbarItem;
import browser.callbacks.BrowserCallback;
import kotlin.Unit;

/**
 * The browser button's callbacks on its BrowserSession: kind 0 runs when the browser is shown and
 * marks the button active, kind 1 runs when it is hidden and clears the mark.
 */
public final class FiltersAdapterFactory implements BrowserCallback {
    public final ToolbarItem button;
    public final int kind;

    public FiltersAdapterFactory(ToolbarItem button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        button.setVisible(kind == 0);
        return Unit.INSTANCE;
    }
}
