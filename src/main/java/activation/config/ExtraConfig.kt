package activation.config

import kotlinx.serialization.Serializable

/**
 * The privacy rules of a request: gdpr is 1 where the rules apply.
 */
@Serializable
public class ExtraConfig(
    @JvmField public var gdpr: Byte? = null,
)
