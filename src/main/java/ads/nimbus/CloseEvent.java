/*
 * A stateless close action shared through one INSTANCE: equals accepts any CloseEvent, hashCode
 * returns a fixed value to match, and toString gives "Close".
 */
package ads.nimbus;

public final class CloseEvent implements HubAction {

    public static final CloseEvent INSTANCE = new CloseEvent();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseEvent)) {
            return false;
        }
        CloseEvent closeEvent = (CloseEvent) obj;
        return true;
    }

    public final int hashCode() {
        return 2129083487;
    }

    public final String toString() {
        return "Close";
    }
}
