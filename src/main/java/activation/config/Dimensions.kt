package activation.config

import kotlinx.serialization.Serializable

/**
 * A width and height pair: the request's format and a layout's regions.
 */
@Serializable
public class Dimensions(
    @JvmField public var width: Int = 0,
    @JvmField public var height: Int = 0,
)
