package screen

/** The chat screen's state under the name the chat's list pipeline (chat.ChatRepository) uses. */
typealias ChatScreenState = app.chat.screen.JalbedorTextScreenState
