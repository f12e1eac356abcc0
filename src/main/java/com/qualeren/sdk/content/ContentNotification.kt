/*
 * Holds the content types carried by one notification, keyed by uuid.
 */
package com.qualeren.sdk.content

import androidx.annotation.Keep
import com.qualeren.sdk.Vibe

@Keep
data class ContentNotification(
    val uuid: String,
    val contentTypes: Set<Vibe.Type>
)
