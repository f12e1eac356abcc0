/*
 * Builds deferred suppliers: one signs a redirect link for a domain, one stores a user ID in
 * preferences and analytics, and one returns a fixed value.
 */
package app.keyboard.session

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.userRepository

internal fun interface DeepLinkSupplier : () -> Any? {
    companion object {
        fun redirectLink(domain: String) = DeepLinkSupplier {
            val builder = MochaSdk.sdk.monetisationRepository.linkBuilder
            // Falls back to the built-in redirect base when the config has no linkBaseUrl.
            val base = builder.configRepository.current().linkBaseUrl ?: "https://redirect.example/link/r/"
            builder.buildSignedUrl(domain, base)
        }
        fun saveUserId(userId: String) = DeepLinkSupplier {
            val userRepository = MochaSdk.userRepository
            userRepository.preferences.edit().putString("user-id", userId).apply()
            (userRepository.analytics as AnalyticsEventSink).setUserProperty("client_user_id", userId)
            // Yields Unit, so this supplier still returns a value even though it only performs
            // side effects.
            Unit
        }
        fun identity(value: String) = DeepLinkSupplier { value }
    }
}
