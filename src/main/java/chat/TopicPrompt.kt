package chat

/** A topic's prompt: [prompt] is the last message's text, [fullPrompt] all texts joined by "###". */
data class TopicPrompt(val prompt: String, val fullPrompt: String)
