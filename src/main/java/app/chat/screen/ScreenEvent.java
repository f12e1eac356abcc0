package app.chat.screen;

/**
 * A one-off event of the chat screen (clear the input, scroll to the end, ...); ScreenAction holds
 * the values.
 */
public interface ScreenEvent {
}
