package messages

/** Builds a chat message row (topic id, position, text), as androidx.fragment.app.b1_2.H does. */
object ChatMessage {
    fun create(topicId: String, index: Int, text: String): kl.ChatMessage = androidx.fragment.app.b1_2.H(topicId, index, text)
}
