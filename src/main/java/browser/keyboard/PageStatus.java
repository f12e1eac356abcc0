package browser.keyboard;

import state.UiState;

/**
 * Fixed set of page states, compared with areEqual against these three shared instances.
 */
public final class PageStatus extends UiState {
    /** The main frame failed to load. */
    public static final PageStatus ERROR = new PageStatus();
    /** The device has no internet connection. */
    public static final PageStatus OFFLINE = new PageStatus();
    /** The page loaded normally, so the error views are hidden. */
    public static final PageStatus HIDDEN = new PageStatus();
}
