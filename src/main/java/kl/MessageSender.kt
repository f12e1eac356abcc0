package kl

/** Who wrote a chat message: the user, or the AI ("robot") answering. Stored by name. */
enum class MessageSender {
    USER,
    ROBOT,
}
