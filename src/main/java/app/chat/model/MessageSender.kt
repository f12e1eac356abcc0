package app.chat.model

/** Who wrote a chat message, as the chat rows name it. */
typealias MessageSender = kl.MessageSender
