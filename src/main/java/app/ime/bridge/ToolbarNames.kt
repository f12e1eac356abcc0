package app.ime.bridge

/** The toolbar adapters' names for the keyboard's component holder and its toolbar items. */
typealias ToolbarComponents = KeyboardComponents
typealias ToolbarButton = ToolbarItem
