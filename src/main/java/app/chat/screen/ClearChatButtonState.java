package app.chat.screen;

/**
 * The chat screen's clear-history button: hidden (HiddenClearChatButton) or shown, enabled or not
 * (VisibleClearChatButton).
 */
public interface ClearChatButtonState {
}
