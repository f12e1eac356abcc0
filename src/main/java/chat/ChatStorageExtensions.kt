package chat

import storage.LocalStorage
import java.util.UUID

/**
 * The id the AI text server knows this install by (the userID segment of PromptApi's routes):
 * made once and kept in the chat's preferences.
 */
fun LocalStorage.getAdTargeting(): String =
    sharedPreferences.getString("ad_targeting", null)
        ?: UUID.randomUUID().toString().also { sharedPreferences.edit().putString("ad_targeting", it).apply() }

/** The stored message index of the topic, left as it is (nextMessageIndex moves it on). */
fun TopicSession.messageIndex(): Int = localStorage.sharedPreferences.getInt("message_index", 0)

/** The language the tooltip translates into: the one chosen in the chat's preferences, else the device's. */
fun LocalStorage.getLanguage(): String =
    sharedPreferences.getString("language", null) ?: java.util.Locale.getDefault().language
