package androidx.fragment.app;

/** R8-merged project object without state: the SDK's empty Dagger modules, the trigger evaluators and the other no-argument holders. */
public final class b1_2 {
    public b1_2(int kind, int unused1, int unused2) {
    }

    /** A chat message from the AI in topic topicId at position index, stamped now. */
    public static kl.ChatMessage H(String topicId, int index, String text) {
        return kl.ChatMessage.create(topicId, index, text);
    }
}
