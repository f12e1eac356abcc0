package storage

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

/**
 * The AI text feature's preferences: the chat topic (topic_id, message_index, chat_closed_time)
 * and the times of the tooltip's network requests (registered_network_requests).
 */
class LocalStorage(context: Context) {

    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("jalbedor_text", Context.MODE_PRIVATE)

    /** The same preferences, under the name the tooltip's view model reads. */
    @JvmField
    val preferences: SharedPreferences = sharedPreferences

    /** The stored request times (epoch millis); none when nothing is stored. */
    fun getRegisteredNetworkRequests(): List<Long> {
        val stored = sharedPreferences.getString("registered_network_requests", null) ?: return emptyList()
        val array = JSONArray(stored)
        return List(array.length()) { array.getLong(it) }
    }

    fun setMessageIndex(index: Int) {
        sharedPreferences.edit().putInt("message_index", index).apply()
    }
}
