package activation.config

import kotlinx.serialization.Serializable

/**
 * The user's consent string, as the consent form stored it.
 */
@Serializable
public class ActivationMeta(
    @JvmField public var consent: String? = null,
)
