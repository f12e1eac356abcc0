package app.chat.screen

import kotlin.coroutines.Continuation

class ResetTask(private val chatController: ChatViewModel) : ChatTask() {
    /** The form the compiled click listener builds (view model, no continuation yet). */
    constructor(chatController: ChatViewModel, continuation: Continuation<*>?) : this(chatController)

    override suspend fun run() = invoke()

    /**
     * Only emits ScreenAction.Done, suspending for as long as emit does.
     */
    suspend operator fun invoke() = chatController.events.emit(ScreenAction.Done)
}
