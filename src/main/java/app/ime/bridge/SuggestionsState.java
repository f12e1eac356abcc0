/*
 * Singleton toolbar state for suggestions. Any SuggestionsState equals INSTANCE, so fresh
 * instances still match; the hash is a fixed constant and the text is "Suggestions".
 */
package app.ime.bridge;

public final class SuggestionsState implements RestoredToolbarState {
    public static final SuggestionsState INSTANCE;

    static {
        SuggestionsState suggestions = new SuggestionsState();
        INSTANCE = suggestions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SuggestionsState) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 471186889;
    }

    @Override
    public final String toString() {
        return "Suggestions";
    }
}
