package app.ui.binding2

/** The vibes screen's binding under the name the panels (VibesPanelBase) import. */
typealias ItemHolder = VibesScreenBinding
