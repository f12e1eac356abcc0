package app.ime.bridge;

/**
 * Access to the keys of the keyboard; MochaKeysHandler is the implementation.
 */
public interface KeysHandler {
}
