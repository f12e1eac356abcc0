package app.ime.bridge;

/**
 * A state of the keyboard toolbar: NoneState, ButtonsState, SuggestionsState,
 * SwitcherSuggestionsState or ClipboardState.
 */
public interface RestoredToolbarState {
}
