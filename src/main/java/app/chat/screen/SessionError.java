package app.chat.screen;

/**
 * Why the chat cannot take a request: no connection, or one of the request limits reached.
 */
public enum SessionError {
    NO_INTERNET,
    SESSION_LIMIT
}
