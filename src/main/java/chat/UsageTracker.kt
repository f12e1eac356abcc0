package chat

import android.content.Context

import com.jalbedor.tappatext.data.db.JalbedorTextDatabase
import db.MessageDao
import network.isNetworkAvailable
import storage.LocalStorage

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UsageTracker(
  database: JalbedorTextDatabase,
  private val context: Context,
  private val ioDispatcher: CoroutineDispatcher,
  val localStorage: LocalStorage,
) {

  private val messageDao: MessageDao = database.dao()

  // Stored user messages plus registered network requests newer than the timestamp
  private suspend fun countUserMessagesSince(timestamp: Long): Int =
    messageDao.countUserMessagesSince(timestamp) + localStorage.getRegisteredNetworkRequests()
      .count {
        // Strictly newer, so an entry exactly at the timestamp is not counted.
        it > timestamp
      }

  // Limits: 2 per second, 10 per minute, 50 per hour
  suspend fun checkRateLimit() = withContext(ioDispatcher) {
    // Offline is reported before any limit is checked.
    if (!isNetworkAvailable(context)) {
      return@withContext StartMarker.IDLE
    }
    when {
      // Shortest window first, so the per-second limit (DONE) wins when several limits are hit. Each check reads
      // the clock again.
      countUserMessagesSince(System.currentTimeMillis() - 1000L) >= 2 -> ChatMarkerSet.DONE
      countUserMessagesSince(System.currentTimeMillis() - 60000L) >= 10 -> ChatMarkerSet.ACTIVE
      countUserMessagesSince(System.currentTimeMillis() - 3600000L) >= 50 -> ChatMarkerSet.PENDING
      else -> StartMarker.WAITING
    }
  }
}
