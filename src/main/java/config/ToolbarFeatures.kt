package config

/** Switches of the keyboard toolbar. */
object ToolbarFeatures {
    /**
     * When set, buttons that do not fit the toolbar move to the expanded "More" grid behind an
     * expand button; otherwise every button is laid out in one row.
     */
    @JvmStatic
    var enabled: Boolean = true
}
