package activation.ui

/**
 * The screen that ActivationViewModel keeps as its pending route: once the slides have loaded,
 * SlidesLoader binds them into it.
 */
interface PlaceholderViewHolder
