package activation.config

import kotlinx.serialization.Serializable

/**
 * One ad slot of a request: its banner layout, whether it is fullscreen (interstitial = 1), whether
 * the creative must be served over https (secure = 1), and its placement.
 */
@Serializable
public class SlotConfig(
    @JvmField public var banner: LayoutSpec? = null,
    @JvmField public var interstitial: Byte = 0,
    @JvmField public var secure: Byte = 1,
    @JvmField public var placement: PlacementSpec? = null,
)
