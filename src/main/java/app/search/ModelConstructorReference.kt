package app.search

/** Builds the vibes panel's no-results adapter (VibesPanelBase.vibesStyleCache). */
object ModelConstructorReference : () -> EmptyResultsAdapter {
    override fun invoke(): EmptyResultsAdapter = EmptyResultsAdapter()
}
