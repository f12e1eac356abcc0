/*
 * Reports on ioDispatcher whether more than three messages are stored.
 */
package chat

import kotlinx.coroutines.withContext

suspend fun ChatRepository2.hasMessageHistory(): Boolean = withContext(ioDispatcher) {
  database.dao().countMessages() > 3
}
