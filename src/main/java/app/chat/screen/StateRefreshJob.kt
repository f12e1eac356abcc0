package app.chat.screen

/** Emits the failed and submitting actions, then refreshes the messages. */
internal class StateRefreshJob(
    private val model: ChatViewModel,
) {
    suspend fun run() {
        // These emits run in sequence, so Failed always precedes Submitting and both precede the
        // refresh.
        model.events.emit(ScreenAction.Failed)
        model.events.emit(ScreenAction.Submitting)
        model.refreshMessages()
    }
}
