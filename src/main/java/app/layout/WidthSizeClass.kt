package app.layout

/**
 * The window's width class, which sizes the consent screen: compact below 600dp, medium below
 * 840dp, expanded beyond.
 */
enum class WidthSizeClass {
    COMPACT,
    MEDIUM,
    EXPANDED,
}
