package activation.config

import kotlinx.serialization.Serializable

/**
 * One named data segment of the user.
 */
@Serializable
public class ActivationItem(
    @JvmField public var name: String? = null,
)
