/*
 * Two fixed item-kind instances, compared by reference. Unlike ChatMarkerSet, this class
 * implements ChatItemKind directly.
 */
package chat;

public final class StartMarker implements ChatItemKind {

    public static final StartMarker WAITING;
    public static final StartMarker IDLE;

    public StartMarker() {
    }

    static {
        WAITING = new StartMarker();
        IDLE = new StartMarker();
    }
}
