package topbar;

import app.analytics2.Analytics;
import session.MenuClickHandler;

/**
 * The sticky top bar's presenter: its menu buttons' taps (ClickDispatcher2 kind 3) are tracked
 * through analyticsSink and handed to menuClickHandler.
 */
public final class StickyTopBarPresenter {
    public final Analytics analyticsSink;
    public final MenuClickHandler menuClickHandler;

    public StickyTopBarPresenter(Analytics analyticsSink, MenuClickHandler menuClickHandler) {
        this.analyticsSink = analyticsSink;
        this.menuClickHandler = menuClickHandler;
    }
}
