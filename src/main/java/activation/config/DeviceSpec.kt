package activation.config

import kotlinx.serialization.Serializable

/**
 * The device the request is sent from, by its user agent.
 */
@Serializable
public class DeviceSpec(
    @JvmField public var userAgent: String? = null,
)
