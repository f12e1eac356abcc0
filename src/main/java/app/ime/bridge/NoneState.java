/*
 * Singleton toolbar state meaning no state. It is ToolbarController's initial value, and setting
 * it leaves the toolbar view untouched. Any NoneState equals INSTANCE.
 */
package app.ime.bridge;

public final class NoneState implements RestoredToolbarState {
    public static final NoneState INSTANCE;

    static {
        NoneState none = new NoneState();
        INSTANCE = none;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NoneState) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -453899874;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
