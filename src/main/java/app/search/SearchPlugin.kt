package app.search

/** The keyboard plugin that picks the view above the toolbar (ToolbarActionProvider.createPlugins builds it). */
typealias SearchPlugin = app.ads.view.ActiveViewController
