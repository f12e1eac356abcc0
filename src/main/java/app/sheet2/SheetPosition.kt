package app.sheet2

/** Where a modal sheet rests: hidden below the screen, half expanded, or fully expanded. */
enum class SheetPosition {
    Hidden,
    HalfExpanded,
    Expanded,
}

/** The name under which the sheet's Kotlin code reads [SheetPosition]. */
typealias SheetValue = SheetPosition
