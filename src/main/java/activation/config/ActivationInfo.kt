/*
 * Serializable activation content: version and maxSlides default to 0, while title, subtitle,
 * imageUrl, footer, the items array and the ActivationMeta settings default to null.
 */
package activation.config

import kotlinx.serialization.Serializable

@Serializable
public class ActivationInfo(
    @JvmField public var version: Int = 0,
    @JvmField public var title: String? = null,
    @JvmField public var maxSlides: Int = 0,
    @JvmField public var subtitle: String? = null,
    @JvmField public var imageUrl: String? = null,
    @JvmField public var footer: String? = null,
    @JvmField public var items: Array<ActivationItem>? = null,
    @JvmField public var settings: ActivationMeta? = null,
)
