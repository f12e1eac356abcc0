package app.vibes

/** The vibes content view's name for its view factory, [VibesViewFactory]. */
typealias ModuleContainer = VibesViewFactory
