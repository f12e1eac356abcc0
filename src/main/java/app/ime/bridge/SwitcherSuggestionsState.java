/*
 * Singleton toolbar state for switcher suggestions. Any SwitcherSuggestionsState equals INSTANCE,
 * even a fresh instance; the hash is a fixed constant and the text form is "SwitcherSuggestions".
 */
package app.ime.bridge;

public final class SwitcherSuggestionsState implements RestoredToolbarState {
    public static final SwitcherSuggestionsState INSTANCE;

    static {
        SwitcherSuggestionsState switcherSuggestions = new SwitcherSuggestionsState();
        INSTANCE = switcherSuggestions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SwitcherSuggestionsState) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1879065048;
    }

    @Override
    public final String toString() {
        return "SwitcherSuggestions";
    }
}
