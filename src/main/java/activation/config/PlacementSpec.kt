package activation.config

import kotlinx.serialization.Serializable

/**
 * The placement a slot is bid for, by its position name, with the tags of the placement.
 */
@Serializable
public class PlacementSpec(
    @JvmField public var position: String = "",
    @JvmField public var tags: Set<String> = emptySet(),
)
