/*
 * Serializable layout description: width, height, scale and flags default to zero, while regions,
 * both byte arrays and level stay null until set.
 */
package activation.config

import kotlinx.serialization.Serializable

@Serializable
public class LayoutSpec(
    @JvmField public var width: Int = 0,
    @JvmField public var height: Int = 0,
    @JvmField public var regions: Array<Dimensions>? = null,
    @JvmField public var scale: Float = 0.0f,
    @JvmField public var payload: ByteArray? = null,
    @JvmField public var flags: Byte = 0,
    @JvmField public var extra: ByteArray? = null,
    @JvmField public var level: Byte? = null,
)
