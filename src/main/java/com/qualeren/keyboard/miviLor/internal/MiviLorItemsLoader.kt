/*
 * Loads a list of items through the repository, refreshing the cache from the network client only
 * once a stored expiry time has passed, and then returning what the cache holds.
 */
package com.qualeren.keyboard.miviLor.internal

import java.io.IOException
import app.links.AppLog
import mivilor.MiviLorRepository

class MiviLorItemsLoader(
    private val repository: MiviLorRepository
) {
    suspend fun load(): List<*> {
        val cache = repository.cache

        // first check cache expiry
        if (System.currentTimeMillis() > cache.preferences.sharedPreferences.getLong("cache_expiry_time", 0L)) {
            AppLog.debug("get items from network due to cache ($cache) expiry")

            // call repository
            val response = repository.client.getItems()
            // A failed response throws here, before the cache is saved, so the cache is left
            // unchanged and the caller gets the IOException.
            if (!response.isSuccessful) throw IOException("Unable to get social hub content")

            // update cache, for four hours unless the response is public with a positive max-age
            val expirySeconds = response.headers()["Cache-Control"]?.parseExpirySeconds() ?: 14400
            // A null body is saved as an empty list, still with the new expiry.
            val items = response.body() ?: emptyList()
            cache.save(items, expirySeconds)
            AppLog.debug("updated cache with ${items.size} items and expiry of $expirySeconds seconds")
        }

        // Reads from the cache even right after a save, so the network path and the cached path
        // return items the same way.
        return cache.load().also { items -> AppLog.debug("got ${items.size} items from cache ($cache)") }
    }

    /**
     * Splits on commas, then each trimmed token on "=". It notes a bare public token and keeps the
     * last max-age that parses as an integer, ignoring non-numeric values.
     */
    private fun String.parseExpirySeconds(): Int? {
        var isPublic = false
        var maxAgeSeconds = 0
        split(",").forEach { token ->
            val parts = token.trim().split("=")
            if (parts.size == 1 && parts[0] == "public") {
                isPublic = true
            } else if (parts.size == 2 && parts[0] == "max-age") {
                parts[1].toIntOrNull()?.let { maxAgeSeconds = it }
            }
        }
        // A zero or negative max-age, or no public token, gives null, so the caller falls back to
        // its default.
        return if (isPublic && maxAgeSeconds > 0) maxAgeSeconds else null
    }
}
