/*
 * Three fixed marker instances. They are told apart only by reference, because the class has no
 * fields and no equals.
 */
package chat;

public final class ChatMarkerSet implements ChatMarker {

    public static final ChatMarkerSet PENDING;
    public static final ChatMarkerSet ACTIVE;
    public static final ChatMarkerSet DONE;

    public ChatMarkerSet() {
    }

    static {
        PENDING = new ChatMarkerSet();
        ACTIVE = new ChatMarkerSet();
        DONE = new ChatMarkerSet();
    }
}
