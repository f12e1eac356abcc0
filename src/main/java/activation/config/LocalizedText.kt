/*
 * Data class with optional title, body and lines; its generated equals compares the lines array by
 * reference.
 */
package activation.config

import kotlinx.serialization.Serializable

@Serializable
public data class LocalizedText(
    @JvmField public var title: String? = null,
    @JvmField public var body: String? = null,
    @JvmField public var lines: Array<String>? = null,
)
