package state;

/**
 * The in-keyboard browser page's state shown over the page (browser.keyboard.PageStatus holds the
 * values: error, offline, hidden).
 */
public abstract class UiState {
}
