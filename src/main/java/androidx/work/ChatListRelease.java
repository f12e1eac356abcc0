package androidx.work;

import com.jalbedor.tappatext.presentation.chat.JalbedorTextChatView;

/**
 * The chat-list member of the R8-merged helper bag h0_2 (called as h0_2.v by ChatScreenView and
 * ChatPresenter), kept apart so that h0_2 compiles while JalbedorTextChatView is out of the build.
 */
public final class ChatListRelease {
    private ChatListRelease() {
    }

    /** Drops the chat list's pending height update and its views handler before the list is released. */
    public static void v(JalbedorTextChatView chatList) {
        chatList.getHeightManager().handler.removeCallbacks(chatList.getHeightManager().updateRunnable);
        chatList.setListener(null);
    }
}
