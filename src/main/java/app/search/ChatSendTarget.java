package app.search;

/**
 * The chat input's owner as SearchEditorActionListener kind 1 sees it: the IME send action hands
 * it the typed text (ChatScreenView implements it by passing the text to its view model's
 * rate-limit check flow).
 */
public interface ChatSendTarget {
    void sendMessage(String text);
}
