/*
 * Serializable resource record: optional names and raw data bytes, with width and height
 * defaulting to zero.
 */
package activation.config

import kotlinx.serialization.Serializable

@Serializable
public class ResourceData(
    @JvmField public var names: Array<String>? = null,
    @JvmField public var width: Int = 0,
    @JvmField public var height: Int = 0,
    @JvmField public var data: ByteArray? = null,
)
