package kl

/** Who wrote a chat message: the AI ("robot") answering, or the user. Stored by name; the chat rows read the order. */
enum class MessageSender {
    ROBOT,
    USER,
}
