package app.tooltip

/** The space between the chat's rows, as the tooltip's chat panel names it. */
typealias ItemSpacingDecoration = SpacingDecoration
