/*
 * Singleton toolbar state for buttons. Any ButtonsState equals any other, so a second instance
 * still matches INSTANCE; the hash is a fixed constant and the text form is "Buttons".
 */
package app.ime.bridge;

public final class ButtonsState implements RestoredToolbarState {
    public static final ButtonsState INSTANCE;

    static {
        ButtonsState buttonsState = new ButtonsState();
        INSTANCE = buttonsState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ButtonsState) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 838632283;
    }

    @Override
    public final String toString() {
        return "Buttons";
    }
}
