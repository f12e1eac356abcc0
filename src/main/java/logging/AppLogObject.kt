package logging

/** The app's log under the name the chat's compiled lambdas use (RecomposeChatLambda). */
object AppLogger {
    fun log(message: String) = logger.debug(message)
}
