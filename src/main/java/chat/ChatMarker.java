/*
 * Marker subtype of ChatItemKind that adds no members.
 */
package chat;

public interface ChatMarker extends ChatItemKind {
}
