package chat;

/**
 * What a request-limit check returns: StartMarker (let through, or offline) or a ChatMarker (one
 * of the request limits reached).
 */
public interface ChatItemKind {
}
