/*
 * A chat list row wrapping one ChatMessage with its id, position and whether it is the user's own.
 * Loading placeholders are recognised by the message index, and toString gives a short tagged form
 * of sender and text.
 */
package app.chat.screen;

import kl.ChatMessage;
import kotlin.jvm.internal.Intrinsics;

public final class MessageListItem extends ListItem {
    public final ChatMessage message;
    public final int id;
    public final int position;
    public final boolean isSelf;

    @Override
    public int getId() {
        return id;
    }

    public MessageListItem(int id, int position, ChatMessage message, boolean isSelf) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.id = id;
        this.position = position;
        this.message = message;
        this.isSelf = isSelf;
    }

    /**
     * A message whose index is Integer.MIN_VALUE is a loading placeholder, not real content.
     */
    public final boolean isLoading() {
        return this.message.getIndex() == Integer.MIN_VALUE;
    }

    public String toString() {
        if (isLoading()) {
            // For a placeholder the sender slot gets an empty string and the text slot LOADING,
            // fed into the same pattern as real messages.
            String m3 = androidx.constraintlayout.widget.i_2.m(new Object[]{"", "LOADING"}, 2, "msg-%s:'%s'", "format(...)");
            return m3;
        }
        // Sender ordinal 0 is tagged bot and 1 usr; any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = this.message.getSender().ordinal();
        String sender;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            sender = "usr";
        } else {
            sender = "bot";
        }
        String m32 = androidx.constraintlayout.widget.i_2.m(new Object[]{sender, this.message.getText()}, 2, "msg-%s:'%s'", "format(...)");
        return m32;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MessageListItem)) return false;
        MessageListItem messageListItem = (MessageListItem) object;
        // All four fields must match, so the same message at another position is a different row.
        if (this.id != messageListItem.id) return false;
        if (this.position != messageListItem.position) return false;
        if (!Intrinsics.areEqual(this.message, messageListItem.message)) return false;
        return this.isSelf == messageListItem.isSelf;
    }

    public int hashCode() {
        // Uses the same four fields as equals; id 1 and position 0 give 31 before the message hash
        // is folded in.
        return (((((this.id * 31) + this.position) * 31) + this.message.hashCode()) * 31) + (this.isSelf ? 1231 : 1237);
    }
}
