package app.chat.screen

/** Emits [ScreenAction.Empty] when [persist] is set. */
internal class SessionPersistJob(
    private val model: ChatViewModel,
    private val persist: Boolean,
) {
    suspend fun run() {
        // When persist is false, the job ends without emitting anything.
        if (persist) {
            model.events.emit(ScreenAction.Empty)
        }
    }
}
