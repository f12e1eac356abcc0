package app.chat.screen

/** The text-selection menu's actions on a chat row, reported by name to analytics. */
enum class MenuAction {
    OPEN,
    SHARE,
    COPY,
    SELECT_ALL,
}
