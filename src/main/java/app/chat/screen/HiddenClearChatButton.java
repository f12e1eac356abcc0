/*
 * Shared state for a clear-chat button that is not shown; equality is by identity.
 */
package app.chat.screen;

public final class HiddenClearChatButton implements ClearChatButtonState {
    public static final HiddenClearChatButton INSTANCE = new HiddenClearChatButton();
}
