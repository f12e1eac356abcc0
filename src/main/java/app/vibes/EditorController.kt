package app.vibes

/** The vibes views' name for the presenter callbacks they are given, [VibesFunctionReference]. */
typealias EditorController = VibesFunctionReference
