package chat

import kotlinx.coroutines.withContext

/** The chat's repository under the name its compiled lambdas (RefreshRobotLambda, ...) use. */
typealias ChatService = ChatRepository2

/** Opens (resumes, or after the delay renews) the chat's topic session; failures come back as a failed Result. */
@JvmName("openSession")
suspend fun ChatRepository2.openSession(): Result<Any?> = withContext(ioDispatcher) { RefreshRobotLambda(this@openSession).invoke(this) }
